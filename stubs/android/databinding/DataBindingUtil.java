/*
 * Stand-in for the data binding runtime (android.databinding, not served): inflating and binding a layout
 * through the app's mappers. The build's merged mapper would list the app's modules; here that list is
 * written down, and each mapper is asked in turn.
 */
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {

    private static final String[] APP_MAPPERS = {"com.fenvarix.wacclientlib.DataBinderMapperImpl"};

    private static List<DataBinderMapper> mappers;

    private DataBindingUtil() {
    }

    /** The component that bindings get when none is given: this app's layouts need none. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            // inflate returned the parent: the layout's root is the child it just added
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /** The binding for a view inflated from layoutId, or null when no mapper knows the layout. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            for (String name : APP_MAPPERS) {
                try {
                    mappers.add((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException notInThisApp) {
                    // a module that isn't part of this build has no mapper to ask
                }
            }
        }
        return mappers;
    }
}
