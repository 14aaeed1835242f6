/*
 * Runs the publish flows end to end. A tile on ReleaseTypeActivity opens a form, and helper
 * methods replay each user step: community search, confirming every picker page, text dialogs, the
 * AddPicActivity photo screen and the video picker. publish taps tv_ok and waits for the form to
 * finish. listed() then looks the house up through ServerApi.getHouseMain by classification id,
 * matching on title or district plus the introduction text. The field shown holds the controller
 * of the screen last opened through next(), and backToForm() pauses and resumes it. setUp calls
 * backendAndCaches, signs in and writes five files into the Pictures directory for the pickers.
 */
package com.fentalin.shanshang.ui.activity.release;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.AccessToken;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.model.Houses;
import com.fentalin.shanshang.model.NewHousesModel;
import com.fentalin.shanshang.ui.activity.SignInActivity;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * The publish jobs J20–J23 run from ReleaseTypeActivity against the stand-in: the form is filled
 * as a user fills it (pickers, dialogs, community search, photo screen, video picker), published,
 * and the listing is then looked up in the matching list.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /** The screen shown last. */
    private ActivityController<?> shown;

    @Before
    public void setUp() throws Exception {
        backendAndCaches();
        signIn("13900001111");
        // Each file's content holds its own name, so reading an uploaded file back shows which one
        // was sent (used for tour2.mp4).
        for (String name : new String[]{"room1.png", "room2.png", "plan1.png", "tour.mp4", "tour2.mp4"}) {
            putFile(Environment.DIRECTORY_PICTURES, name, ("stand-in file " + name).getBytes("UTF-8"));
        }
    }

    @Test
    public void secondHandSaleIsFoundInTheSaleList() {
        // cl_type3 opens the second-hand sale form, and its listing is looked up under
        // classification "3".
        SecondHandHouseActivity form = open(R.id.cl_type3, SecondHandHouseActivity.class);
        community(form, "和平");
        pickAll(form, form.views);
        typeInDialog(form, R.id.tv_acreage, "80");
        typeInDialog(form, R.id.tv_price, "120");
        typeInDialog(form, R.id.tv_title, "和平小区南北通透三居");
        contact(form);
        photos(form);
        publish(form);
        House house = listed("3", "和平小区南北通透三居");
        assertEquals("120", house.getTotalPrice());
        // 15000 equals the typed total of 120 times 10000, divided by the typed area of 80.
        assertEquals("15000", house.getSinglePrice());
        assertEquals("和平小区", house.getDistrictName());
        // The room and floor texts come from the values the picker pages held when pickAll
        // confirmed them.
        assertEquals("2室1厅1卫", house.getRoomIntroduce());
        assertEquals("1/6", house.getFloorIntroduce());
        assertPhotos(house, 0);
    }

    @Test
    public void wholeRentalIsFoundInTheRentList() {
        WholeRentActivity form = open(R.id.cl_type1, WholeRentActivity.class);
        assertEquals(1, form.classificationId);
        community(form, "翠湖");
        // Page 3 of the pickers holds a ListView; choosing 有车位 before pickAll means that page's
        // confirm takes this choice.
        clickItem(find(form.views.get(3), ListView.class, null), "有车位");
        pickAll(form, form.views);
        typeInDialog(form, R.id.tv_acreage, "90");
        typeInDialog(form, R.id.tv_price, "2500");
        tapInDialog("押一付三");
        // On this form, tv_title opens a choice dialog (水费, then 提交) rather than a text dialog. No
        // title is typed, so listed() finds the house by its district name.
        tap(form, R.id.tv_title);
        tapInDialog("水费");
        tapInDialog("提交");
        contact(form);
        photos(form);
        publish(form);
        House house = listed("1", "翠湖天地");
        assertEquals("2500", house.getSinglePrice());
        assertEquals("押一付三", house.getPayTypeStr());
        assertEquals("水费", house.getContainCostStr());
        // 有电梯 and 有车位 were picked: the elevator slot must carry the elevator answer.
        assertEquals("有", house.getHasElevatorStr());
        // getCar reports "2" for the 有车位 choice.
        assertEquals("2", house.getCar()); // 有车位, which RentDetails shows as 有
        assertPhotos(house, 0);
    }

    @Test
    public void shopSaleWithVideoIsFoundInTheShopList() throws IOException {
        // Two chained steps: cl_type4 opens AddShopsActivity, and its ll_type1 opens
        // ShopsActivity, whose controller ends up in shown.
        ShopsActivity form = next(open(R.id.cl_type4, AddShopsActivity.class), R.id.ll_type1, ShopsActivity.class);
        assertEquals(6, form.classificationId);
        pickAll(form, form.views);
        tap(form, R.id.tv_area);
        tapInDialog("城东区");
        typeInDialog(form, R.id.tv_name, "建设大街100号");
        typeInDialog(form, R.id.tv_acreage, "60");
        typeInDialog(form, R.id.tv_price, "200");
        typeInDialog(form, R.id.tv_title, "建设大街临街旺铺");
        contact(form);
        photos(form);
        // The first upload is done when commonFileNews gains an entry.
        video(form, () -> !form.commonFileNews.isEmpty(), "tour.mp4");
        // a second video replaces the first one (unticked in the picker)
        video(form, () -> !form.tipDialog.isShowing(), "tour.mp4", "tour2.mp4");
        publish(form);
        House house = listed("6", "建设大街临街旺铺");
        assertEquals("200", house.getTotalPrice());
        assertEquals("建设大街100号", house.getAddress());
        assertEquals("商业街商铺", house.getHouseTypeStr());
        assertEquals("营业中", house.getBusinessStateStr());
        assertPhotos(house, 1);
        for (CommonFile file : house.getCommonFiles()) {
            // Only the file of type 1 is read, and its content must be tour2.mp4's, which shows
            // the second video replaced the first.
            if (file.getFileType() == 1) assertEquals("stand-in file tour2.mp4", read(file.getReqPath()));
        }
    }

    @Test
    public void officeRentWithVideoIsFoundInTheOfficeList() {
        OfficeActivity form = next(open(R.id.cl_type6, AddOfficeActivity.class), R.id.ll_type2, OfficeActivity.class);
        assertEquals(12, form.classificationId);
        community(form, "东方");
        pickAll(form, form.views);
        typeInDialog(form, R.id.tv_acreage, "300");
        typeInDialog(form, R.id.tv_price, "9000");
        // The price dialog is followed by a payment choice on this form.
        tapInDialog("年付");
        typeInDialog(form, R.id.tv_title, "东方商务中心整层出租");
        contact(form);
        photos(form);
        video(form, () -> !form.commonFileNews.isEmpty(), "tour.mp4");
        publish(form);
        House house = listed("12", "东方商务中心整层出租");
        assertEquals("9000", house.getSinglePrice());
        assertEquals("东方商务中心", house.getDistrictName());
        assertEquals("年付", house.getPayTypeStr());
        assertEquals("纯写字楼", house.getHouseTypeStr());
        assertPhotos(house, 1);
    }

    @Test
    public void formWithoutTitleIsRefusedAndSendsNothing() {
        SecondHandHouseActivity form = open(R.id.cl_type3, SecondHandHouseActivity.class);
        community(form, "和平");
        pickAll(form, form.views);
        // typeInDialog returns the dialog. With "." it stays open and a toast asks for the area,
        // so the value is refused.
        assertTrue(typeInDialog(form, R.id.tv_acreage, ".").isShowing());
        assertEquals("请填入房屋面积", toastText());
        typeInDialog(form, R.id.tv_acreage, "80");
        typeInDialog(form, R.id.tv_price, "120");
        // The count is taken before tapping, so an unchanged count afterwards shows no listing was
        // sent.
        int before = count("3");
        tap(form, R.id.tv_ok);
        assertEquals("请输入房源标题", toastText());
        assertFalse(form.isFinishing());
        assertEquals(before, count("3"));
    }

    @Test
    public void retriedPhotoUploadHandsBackEachPhotoOnce() {
        // The form is shown directly, so shown is not updated; this test never calls backToForm.
        SecondHandHouseActivity form = show(SecondHandHouseActivity.class);
        AddPicActivity pics = pickPhotos(form);
        File room2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "room2.png");
        // Moving room2.png away makes only its upload fail; moving it back before the second tap
        // lets the retry succeed.
        assertTrue(room2.renameTo(new File(room2.getPath() + ".away")));
        tap(pics, R.id.tv_ok);
        // the uploads run in parallel: the failure may be told after the others are in
        waitFor("the other two uploaded", () -> pics.commonFileNews.size() == 2 && !toastText().isEmpty());
        assertEquals("上传失败，请重试！", toastText());
        assertTrue(new File(room2.getPath() + ".away").renameTo(room2));
        tap(pics, R.id.tv_ok);
        waitFor("photos uploaded", pics::isFinishing);
        // Three images in total means the retry did not hand back the two photos already uploaded
        // a second time.
        assertEquals(3, form.commonFileImages.size());
    }

    @Test
    public void failedUploadsCloseTheLoadingTip() throws IOException {
        int dead;
        // Closing the socket leaves a port with nothing listening, so connections to it are
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            dead = socket.getLocalPort();
        }
        SecondHandHouseActivity form = show(SecondHandHouseActivity.class);
        AddPicActivity pics = pickPhotos(form);
        // no server answers the credential requests
        System.setProperty("https.proxyPort", String.valueOf(dead));
        OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
        tap(pics, R.id.tv_ok);
        // After the failed uploads, the photo screen's loading tip must close.
        waitFor("the photo screen's tip closed", () -> !pics.tipDialog.isShowing());
        video(form, () -> !form.tipDialog.isShowing(), "tour.mp4");
        // the credential comes, but no storage answers the upload
        BackendServer.startAndProxy();
        ProxySelector live = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", dead)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            // No names are passed, so the video already ticked is kept and its upload is tried
            // again.
            video(form, () -> !form.tipDialog.isShowing());
        } finally {
            // The previous selector is put back in finally, so later tests see it even after a
            // failure.
            ProxySelector.setDefault(live);
        }
    }

    @Test
    public void rowOpensItsPickerPage() {
        SecondHandHouseActivity form = show(SecondHandHouseActivity.class);
        tap(form, R.id.tv_floor);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_select_dlg).getVisibility());
        // Tapping tv_floor shows the picker overlay already turned to page 2.
        assertEquals(2, ((ViewPager) form.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void signedOutUserIsSentToSignIn() {
        // The token is set to an empty string before the tile is tapped; the tap must then lead to
        // SignInActivity.
        new AccessToken().setAccess_token("");
        tap(show(ReleaseTypeActivity.class), R.id.cl_type6);
        assertEquals("请先登录！", toastText());
        nextStarted(SignInActivity.class);
    }

    @Test
    public void addedCommunityIsFoundBySearch() {
        // classificationId 2 is passed straight as an extra instead of going through a tile.
        WholeRentActivity form = show(WholeRentActivity.class, "classificationId", 2);
        tap(form, R.id.tv_name);
        PropertySearchActivity search = show(PropertySearchActivity.class, nextStarted(PropertySearchActivity.class));
        type(search, R.id.et_soso, "绿洲家园");
        // cl_add becomes visible only when the search finds nothing.
        waitFor("no result", () -> search.findViewById(R.id.cl_add).getVisibility() == View.VISIBLE);
        tap(search, R.id.cl_add);
        Intent intent = nextStarted(AddCommunity.class);
        assertEquals("绿洲家园", intent.getStringExtra("name"));
        AddCommunity add = show(AddCommunity.class, intent);
        tap(add, R.id.tv_area);
        tapInDialog("城南区");
        type(add, R.id.et_address, "南环路66号");
        tap(add, R.id.tv_ok);
        // regionId stays 0 until the community is handed back, so a non-zero value marks the
        // result as delivered.
        waitFor("community handed back", () -> form.regionId != 0);
        assertTrue(add.isFinishing());
        assertEquals("绿洲家园", text(form, R.id.tv_name));
        // 130404 is the region id the form received after 城南区 was picked.
        assertEquals(130404, form.regionId);
        assertEquals("南环路66号", form.address);

        // The second search finds the new community by a partial keyword, and its id must equal
        // the districtId the form holds.
        PropertySearchActivity again = show(PropertySearchActivity.class);
        type(again, R.id.et_soso, "绿洲");
        waitFor("search result", () -> !items(again, R.id.rv_all).isEmpty());
        NewHousesModel found = (NewHousesModel) items(again, R.id.rv_all).get(0);
        assertEquals("绿洲家园", found.getName());
        assertEquals(form.districtId, found.getId());
        assertEquals("南环路66号", found.getAddress());
    }

    // ---- the user's steps ------------------------------------------------------------------------

    /** ReleaseTypeActivity, then the tile tile: the screen it opens, shown. */
    private <T extends Activity> T open(int tile, Class<T> screen) {
        // Wraps next() with a fresh ReleaseTypeActivity as the screen to tap on.
        return next(show(ReleaseTypeActivity.class), tile, screen);
    }

    /**
     * Taps view, takes the intent the tap started for screen, and builds and sets up that activity
     * from it. The controller is kept in shown, so backToForm can later bring this screen to the
     * front.
     */
    private <T extends Activity> T next(Activity from, int view, Class<T> screen) {
        tap(from, view);
        ActivityController<T> controller = Robolectric.buildActivity(screen, nextStarted(screen)).setup();
        shown = controller;
        return controller.get();
    }

    /** Picks the first community whose name holds keyword, through PropertySearchActivity. */
    private void community(Activity form, String keyword) {
        tap(form, R.id.tv_name);
        PropertySearchActivity search = show(PropertySearchActivity.class, nextStarted(PropertySearchActivity.class));
        type(search, R.id.et_soso, keyword);
        waitFor("communities", () -> !items(search, R.id.rv_all).isEmpty());
        // Taps the first result row; choosing a row must finish the search screen.
        tap(((RecyclerView) search.findViewById(R.id.rv_all)).getChildAt(0));
        assertTrue(search.isFinishing());
        // The form becomes the front screen again, as it would after the search closes.
        backToForm();
    }

    /** Confirms what each picker page shows. */
    private void pickAll(Activity form, List<View> pages) {
        for (View page : pages) {
            // Each page is confirmed through the view on it whose text is 确定.
            tap(find(page, TextView.class, "确定"));
        }
        // Once the last page is confirmed, the overlay is INVISIBLE.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.ll_select_dlg).getVisibility());
    }

    private void contact(Activity form) {
        typeInDialog(form, R.id.tv_first_name, "李先生");
        typeInDialog(form, R.id.tv_phone, "13900001111");
        type(form, R.id.et_introduction, "采光好，交通便利。");
    }

    /** Two photos and a floor plan, picked in the picture selector on the photo screen. */
    private AddPicActivity pickPhotos(Activity form) {
        tap(form, R.id.iv_b_upload_pic);
        AddPicActivity pics = show(AddPicActivity.class, nextStarted(AddPicActivity.class));
        // idle() lets the photo screen finish its setup before photos are added.
        idle();
        // recycler takes the two room photos and recycler2 the floor plan; assertPhotos later
        // expects two files of type 2 and one of type 3.
        addPhotos(pics, R.id.recycler, "room1.png", "room2.png");
        addPhotos(pics, R.id.recycler2, "plan1.png");
        return pics;
    }

    /** The photos, uploaded by AddPicActivity. */
    private void photos(Activity form) {
        AddPicActivity pics = pickPhotos(form);
        tap(pics, R.id.tv_ok);
        waitFor("photos uploaded", pics::isFinishing);
        backToForm();
    }

    /** Ticks names (or keeps the video ticked already) in the video picker; waits until done. */
    private void video(Activity form, Callable<Boolean> done, String... names) {
        tap(form, R.id.iv_b_upload_video);
        // The video picker is started for a result; its intent is handed to pickFiles along with
        // the names to tick.
        pickFiles(form, shadowOf(form).getNextStartedActivityForResult().intent, names);
        waitFor("the video upload", done);
    }

    private void publish(Activity form) {
        tap(form, R.id.tv_ok);
        // The form finishing marks the publish as done; the toast is checked after that.
        waitFor("published", form::isFinishing);
        assertEquals("发布成功", toastText());
    }

    /** Back on the form: it is the screen in front again. */
    private void backToForm() {
        // Pausing and then resuming the last controller puts that screen in front again.
        shown.pause().resume();
    }

    // ---- the stand-in's lists ----------------------------------------------------------------------

    private static List<House> list(String cids) {
        // Only page 1 is fetched, so listed() and count() see just the first page of the list for
        // cids.
        Houses houses = obj(ServerApi.getHouseMain(new TypeToken<LzyResponse<Houses>>() {
        }.getType(), cids, 1));
        return houses.getList();
    }

    private static House listed(String cids, String title) {
        for (House house : list(cids)) {
            // The introduction typed in contact() must also match, which keeps other houses with
            // the same district name from matching.
            if ((title.equals(house.getTitle()) || title.equals(house.getDistrictName()))
                    && "采光好，交通便利。".equals(house.getInfomation())) return house;
        }
        fail("not in list " + cids + ": " + title);
        // The return is never reached after fail, but the method needs it to compile.
        return null;
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private static int count(String cids) {
        return list(cids).size();
    }

    /**
     * Counts files by type: 2 for photos, 3 for floor plans, 1 for videos. Every file must have a
     * request path, and the photo and plan counts match what pickPhotos picks.
     */
    private static void assertPhotos(House house, int videos) {
        int photos = 0, plans = 0, video = 0;
        for (CommonFile file : house.getCommonFiles()) {
            if (file.getFileType() == 2) photos++;
            if (file.getFileType() == 3) plans++;
            if (file.getFileType() == 1) video++;
            assertNotNull(file.getReqPath());
        }
        assertEquals(2, photos);
        assertEquals(1, plans);
        assertEquals(videos, video);
    }
}
