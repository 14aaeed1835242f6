package com.fentalin.shanshang.ui.activity.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.AccessToken;
import com.fentalin.shanshang.model.Area;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.model.Equipment;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.model.Houses;
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.model.NewHousesModel;
import com.fentalin.shanshang.ui.activity.SignInActivity;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The publish jobs J20–J23 run from ReleaseTypeActivity against the stand-in: the form is filled
 * as a user fills it (pickers, dialogs, community search, photo screen, video picker), published,
 * and the listing is then looked up in the matching list.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /** The screen shown last. */
    private ActivityController<?> shown;

    @BeforeClass
    public static void backend() {
        BackendServer.startAndProxy();
    }

    @Before
    public void setUp() throws Exception {
        AppConfig.setAreaJson(this.<List<Area>>get(ServerApi.getArea(new TypeToken<LzyResponse<List<Area>>>() {
        }.getType())));
        for (int k = 1; k <= 20; k++) {
            AppConfig.setQueryHouseJson(this.<List<KeyValue>>get(ServerApi.getQueryHouse(new TypeToken<LzyResponse<List<KeyValue>>>() {
            }.getType(), k)), k);
        }
        AppConfig.setEquipmentJson(this.<List<Equipment>>get(ServerApi.getEquipment(new TypeToken<LzyResponse<List<Equipment>>>() {
        }.getType(), 1)));
        AppConfig.setOfficeBuildingJson(this.<List<Equipment>>get(ServerApi.getEquipment(new TypeToken<LzyResponse<List<Equipment>>>() {
        }.getType(), 2)));
        ServerApi.getCode(new TypeToken<LzyResponse<String>>() {
        }.getType(), "13900001111").blockingFirst();
        new AccessToken().setAccess_token(this.<String>get(ServerApi.postLogin(new TypeToken<LzyResponse<String>>() {
        }.getType(), "13900001111", BackendServer.lastCode("13900001111"))));
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (String name : new String[]{"room1.png", "room2.png", "plan1.png", "tour.mp4"}) {
            pictures.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                out.write(("stand-in file " + name).getBytes("UTF-8"));
            }
        }
    }

    @Test
    public void secondHandSaleIsFoundInTheSaleList() {
        SecondHandHouseActivity form = (SecondHandHouseActivity) open(R.id.cl_type3, SecondHandHouseActivity.class).get();
        community(form, "和平");
        pickAll(form, form.views);
        dialog(form, R.id.tv_acreage, "80");
        dialog(form, R.id.tv_price, "120");
        dialog(form, R.id.tv_title, "和平小区南北通透三居");
        contact(form);
        photos(form);
        publish(form);
        House house = find("3", "和平小区南北通透三居");
        assertEquals("120", house.getTotalPrice());
        assertEquals("15000", house.getSinglePrice());
        assertEquals("和平小区", house.getDistrictName());
        assertEquals("2室1厅1卫", house.getRoomIntroduce());
        assertEquals("1/6", house.getFloorIntroduce());
        assertPhotos(house, 0);
    }

    @Test
    public void wholeRentalIsFoundInTheRentList() {
        WholeRentActivity form = (WholeRentActivity) open(R.id.cl_type1, WholeRentActivity.class).get();
        assertEquals(1, form.classificationId);
        community(form, "翠湖");
        choose(form.views.get(3), "有车位");
        pickAll(form, form.views);
        dialog(form, R.id.tv_acreage, "90");
        dialog(form, R.id.tv_price, "2500");
        click(ShadowDialog.getLatestDialog(), "押一付三");
        click(form, R.id.tv_title);
        click(ShadowDialog.getLatestDialog(), "水费");
        click(ShadowDialog.getLatestDialog(), "提交");
        contact(form);
        photos(form);
        publish(form);
        House house = find("1", "翠湖天地");
        assertEquals("2500", house.getSinglePrice());
        assertEquals("押一付三", house.getPayTypeStr());
        assertEquals("水费", house.getContainCostStr());
        // 有电梯 and 有车位 were picked: the elevator slot must carry the elevator answer.
        assertEquals("有", house.getHasElevatorStr());
        assertPhotos(house, 0);
    }

    @Test
    public void shopSaleWithVideoIsFoundInTheShopList() {
        ActivityController<?> addShops = open(R.id.cl_type4, AddShopsActivity.class);
        ShopsActivity form = (ShopsActivity) next(addShops.get(), R.id.ll_type1, ShopsActivity.class).get();
        assertEquals(6, form.classificationId);
        pickAll(form, form.views);
        click(form, R.id.tv_area);
        click(ShadowDialog.getLatestDialog(), "城东区");
        dialog(form, R.id.tv_name, "建设大街100号");
        dialog(form, R.id.tv_acreage, "60");
        dialog(form, R.id.tv_price, "200");
        dialog(form, R.id.tv_title, "建设大街临街旺铺");
        contact(form);
        photos(form);
        video(form, () -> !form.commonFileNews.isEmpty());
        publish(form);
        House house = find("6", "建设大街临街旺铺");
        assertEquals("200", house.getTotalPrice());
        assertEquals("建设大街100号", house.getAddress());
        assertEquals("商业街商铺", house.getHouseTypeStr());
        assertEquals("营业中", house.getBusinessStateStr());
        assertPhotos(house, 1);
    }

    @Test
    public void officeRentWithVideoIsFoundInTheOfficeList() {
        ActivityController<?> addOffice = open(R.id.cl_type6, AddOfficeActivity.class);
        OfficeActivity form = (OfficeActivity) next(addOffice.get(), R.id.ll_type2, OfficeActivity.class).get();
        assertEquals(12, form.classificationId);
        community(form, "东方");
        pickAll(form, form.views);
        dialog(form, R.id.tv_acreage, "300");
        dialog(form, R.id.tv_price, "9000");
        click(ShadowDialog.getLatestDialog(), "年付");
        dialog(form, R.id.tv_title, "东方商务中心整层出租");
        contact(form);
        photos(form);
        video(form, () -> !form.commonFileNews.isEmpty());
        publish(form);
        House house = find("12", "东方商务中心整层出租");
        assertEquals("9000", house.getSinglePrice());
        assertEquals("东方商务中心", house.getDistrictName());
        assertEquals("年付", house.getPayTypeStr());
        assertEquals("纯写字楼", house.getHouseTypeStr());
        assertPhotos(house, 1);
    }

    @Test
    public void formWithoutTitleIsRefusedAndSendsNothing() {
        SecondHandHouseActivity form = (SecondHandHouseActivity) open(R.id.cl_type3, SecondHandHouseActivity.class).get();
        community(form, "和平");
        pickAll(form, form.views);
        dialog(form, R.id.tv_acreage, "80");
        dialog(form, R.id.tv_price, "120");
        int before = count("3");
        tap(form.findViewById(R.id.tv_ok));
        assertEquals("请输入房源标题", toastText());
        assertFalse(form.isFinishing());
        assertEquals(before, count("3"));
    }

    @Test
    public void retriedPhotoUploadHandsBackEachPhotoOnce() {
        SecondHandHouseActivity form = (SecondHandHouseActivity) (shown = Robolectric.buildActivity(
                SecondHandHouseActivity.class).setup()).get();
        tap(form.findViewById(R.id.iv_b_upload_pic));
        AddPicActivity pics = Robolectric.buildActivity(AddPicActivity.class, nextIntent()).setup().get();
        idle();
        select(pics, R.id.recycler, "room1.png", "room2.png");
        select(pics, R.id.recycler2, "plan1.png");
        File room2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "room2.png");
        assertTrue(room2.renameTo(new File(room2.getPath() + ".away")));
        tap(pics.findViewById(R.id.tv_ok));
        waitFor("the other two uploaded", () -> pics.commonFileNews.size() == 2);
        assertEquals("上传失败，请重试！", toastText());
        assertTrue(new File(room2.getPath() + ".away").renameTo(room2));
        tap(pics.findViewById(R.id.tv_ok));
        waitFor("photos uploaded", pics::isFinishing);
        assertEquals(3, form.commonFileImages.size());
    }

    @Test
    public void rowOpensItsPickerPage() {
        SecondHandHouseActivity form = Robolectric.buildActivity(SecondHandHouseActivity.class).setup().get();
        tap(form.findViewById(R.id.tv_floor));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_select_dlg).getVisibility());
        assertEquals(2, ((ViewPager) form.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void signedOutUserIsSentToSignIn() {
        new AccessToken().setAccess_token("");
        Activity types = Robolectric.buildActivity(ReleaseTypeActivity.class).setup().get();
        tap(types.findViewById(R.id.cl_type6));
        assertEquals("请先登录！", toastText());
        assertEquals(SignInActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void addedCommunityIsFoundBySearch() {
        ActivityController<WholeRentActivity> form = Robolectric.buildActivity(WholeRentActivity.class,
                new Intent().putExtra("classificationId", 2)).setup();
        shown = form;
        tap(form.get().findViewById(R.id.tv_name));
        PropertySearchActivity search = start(PropertySearchActivity.class, nextIntent());
        ((EditText) search.findViewById(R.id.et_soso)).setText("绿洲家园");
        waitFor("no result", () -> search.findViewById(R.id.cl_add).getVisibility() == View.VISIBLE);
        tap(search.findViewById(R.id.cl_add));
        Intent intent = nextIntent();
        assertEquals("绿洲家园", intent.getStringExtra("name"));
        AddCommunity add = Robolectric.buildActivity(AddCommunity.class, intent).setup().get();
        click(add, R.id.tv_area);
        click(ShadowDialog.getLatestDialog(), "城南区");
        ((EditText) add.findViewById(R.id.et_address)).setText("南环路66号");
        tap(add.findViewById(R.id.tv_ok));
        waitFor("community handed back", () -> form.get().regionId != 0);
        assertTrue(add.isFinishing());
        assertEquals("绿洲家园", ((TextView) form.get().findViewById(R.id.tv_name)).getText().toString());
        assertEquals(130404, form.get().regionId);
        assertEquals("南环路66号", form.get().address);

        PropertySearchActivity again = start(PropertySearchActivity.class, new Intent());
        ((EditText) again.findViewById(R.id.et_soso)).setText("绿洲");
        waitFor("search result", () -> !((MultiTypeAdapter) ((RecyclerView) again.findViewById(R.id.rv_all)).getAdapter()).getItems().isEmpty());
        NewHousesModel found = (NewHousesModel) ((MultiTypeAdapter) ((RecyclerView) again.findViewById(R.id.rv_all)).getAdapter()).getItems().get(0);
        assertEquals("绿洲家园", found.getName());
        assertEquals(form.get().districtId, found.getId());
        assertEquals("南环路66号", found.getAddress());
    }

    // ---- the user's steps ------------------------------------------------------------------------

    /** ReleaseTypeActivity, then the tile tile: the screen it opens, shown. */
    private ActivityController<?> open(int tile, Class<? extends Activity> screen) {
        Activity types = Robolectric.buildActivity(ReleaseTypeActivity.class).setup().get();
        return next(types, tile, screen);
    }

    private ActivityController<?> next(Activity from, int view, Class<? extends Activity> screen) {
        tap(from.findViewById(view));
        Intent intent = nextIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return shown = Robolectric.buildActivity(screen, intent).setup();
    }

    /** Picks the first community whose name holds keyword, through PropertySearchActivity. */
    private void community(Activity form, String keyword) {
        tap(form.findViewById(R.id.tv_name));
        PropertySearchActivity search = start(PropertySearchActivity.class, nextIntent());
        ((EditText) search.findViewById(R.id.et_soso)).setText(keyword);
        MultiTypeAdapter adapter = (MultiTypeAdapter) ((RecyclerView) search.findViewById(R.id.rv_all)).getAdapter();
        waitFor("communities", () -> !adapter.getItems().isEmpty());
        tap(((RecyclerView) search.findViewById(R.id.rv_all)).getChildAt(0));
        assertTrue(search.isFinishing());
        resume(form);
    }

    /** Taps text in the option list of a picker page. */
    private void choose(View page, String text) {
        ListView list = findList(page);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) list.performItemClick(null, i, i);
        }
    }

    /** Confirms what each picker page shows. */
    private void pickAll(Activity form, List<View> pages) {
        for (View page : pages) {
            tap(find(page, "确定"));
        }
        idle();
        assertEquals(View.INVISIBLE, form.findViewById(R.id.ll_select_dlg).getVisibility());
    }

    private void contact(Activity form) {
        dialog(form, R.id.tv_first_name, "李先生");
        dialog(form, R.id.tv_phone, "13900001111");
        ((EditText) form.findViewById(R.id.et_introduction)).setText("采光好，交通便利。");
    }

    /** Two photos and a floor plan, picked in the picture selector and uploaded by AddPicActivity. */
    private void photos(Activity form) {
        tap(form.findViewById(R.id.iv_b_upload_pic));
        ActivityController<AddPicActivity> pics = Robolectric.buildActivity(AddPicActivity.class, nextIntent()).setup();
        idle();
        select(pics.get(), R.id.recycler, "room1.png", "room2.png");
        select(pics.get(), R.id.recycler2, "plan1.png");
        tap(pics.get().findViewById(R.id.tv_ok));
        waitFor("photos uploaded", () -> pics.get().isFinishing());
        resume(form);
    }

    private void select(AddPicActivity pics, int grid, String... names) {
        RecyclerView recycler = pics.findViewById(grid);
        tap(recycler.getChildAt(recycler.getChildCount() - 1));
        Intent request = nextIntent();
        Intent result = choose(request, names);
        shadowOf(pics).receiveResult(request, Activity.RESULT_OK, result);
        idle();
    }

    /** Runs the picture selector the request opens and ticks names. */
    private Intent choose(Intent request, String... names) {
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup().get();
        ListView list = findList(picker.getWindow().getDecorView());
        for (String name : names) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (String.valueOf(list.getAdapter().getItem(i)).endsWith("/" + name)) list.performItemClick(null, i, i);
            }
        }
        tap(find(picker.getWindow().getDecorView(), "确定"));
        return shadowOf(picker).getResultIntent();
    }

    private void video(Activity form, Callable<Boolean> uploaded) {
        tap(form.findViewById(R.id.iv_b_upload_video));
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, choose(request, "tour.mp4"));
        waitFor("video uploaded", uploaded);
    }

    private void publish(Activity form) {
        tap(form.findViewById(R.id.tv_ok));
        waitFor("published", form::isFinishing);
        assertEquals("发布成功", toastText());
    }

    /** Taps the row, types text into the dialog it opens and confirms. */
    private void dialog(Activity form, int row, String text) {
        click(form, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText(text);
        click(dialog, "确定");
    }

    private void click(Activity activity, int id) {
        tap(activity.findViewById(id));
        idle();
    }

    private void click(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        // QMUI menu items handle the tap in performClick itself, with no OnClickListener.
        view.performClick();
        idle();
        idle();
    }

    /** Back on the form: it is the screen in front again. */
    private void resume(Activity form) {
        shown.pause().resume();
    }

    // ---- the stand-in's lists ----------------------------------------------------------------------

    private House find(String cids, String title) {
        for (House house : this.<Houses>get(ServerApi.getHouseMain(new TypeToken<LzyResponse<Houses>>() {
        }.getType(), cids, 1)).getList()) {
            if ((title.equals(house.getTitle()) || title.equals(house.getDistrictName()))
                    && "采光好，交通便利。".equals(house.getInfomation())) return house;
        }
        fail("not in list " + cids + ": " + title);
        return null;
    }

    private int count(String cids) {
        return this.<Houses>get(ServerApi.getHouseMain(new TypeToken<LzyResponse<Houses>>() {
        }.getType(), cids, 1)).getList().size();
    }

    private void assertPhotos(House house, int videos) {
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

    @SuppressWarnings("unchecked")
    private <T> T get(io.reactivex.Observable<?> call) {
        return ((LzyResponse<T>) call.blockingFirst()).obj;
    }

    // ---- helpers -----------------------------------------------------------------------------------

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent nextIntent() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    /**
     * Taps view. Butterknife's click debouncer is one static flag that a posted task sets back on;
     * a test that ends before that task runs leaves it off, so it is set on first.
     */
    private static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue("no click listener", view.performClick());
        idle();
    }

    /** Text of the latest toast, whether set as text or in a custom view. */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(textIn(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(40);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what + "; last toast: " + toastText());
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findOrNull(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        throw new AssertionError("no view with text " + text);
    }

    private static View findOrNull(View root, String text) {
        try {
            return find(root, text);
        } catch (AssertionError e) {
            return null;
        }
    }

    private static EditText findEdit(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ListView findList(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
