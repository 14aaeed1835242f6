package android.databinding;

/** Shape of the top-level mapper AGP 3.1-3.3 generates; DataBindingUtil instantiates it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fentalin.shanshang.DataBinderMapperImpl());
    }
}
