// Stand-in for the data-binding runtime's DataBindingUtil (not served by any registry here):
// binds an inflated layout through the app's generated androidx.databinding.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    /** The root's tag "layout/NAME_0" names the layout whose binding is made. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String name = (String) tag;
        name = name.substring(name.indexOf('/') + 1, name.lastIndexOf('_'));
        int layoutId = root.getResources().getIdentifier(name, "layout", root.getContext().getPackageName());
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }
}
