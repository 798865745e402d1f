package androidx.databinding;

/**
 * Entry point DataBindingUtil loads (generated into the app in a normal build): hands layouts to
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new top.fenvolin.quiz.DataBinderMapperImpl());
    }
}
