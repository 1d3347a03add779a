package app.ui.binding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.selmelor.bjgjercts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each binding inflates its layout: every view it looks up is there, of the class it casts to. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void eachBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.QMUI_Compat_NoActionBar));
        Class<?>[] bindings = {
                app.binding.NestedScrollTextBinding.class,
                EmptyRecyclerBinding.class, ImageLottieBinding.class, LinearFrameImageBinding.class,
                LinearTextBinding.class, NestedScrollLottieBinding.class, RecyclerFrameBinding.class,
                RelativeTextBinding.class, RoundCardBinding.class, RoundImageBinding.class,
                app.ui.binding5.DialogBinding.class, app.ui.binding5.ItemCheckBinding.class,
                app.ui.binding5.ItemHeaderBinding.class, app.ui.binding5.ListBinding.class,
                app.ui.binding5.MainBinding.class, app.ui.webpage.WebPageBinding.class,
                app.ui.list.item.ListItemBinding.class, app.ui.progress.ProgressBinding.class,
        };
        for (Class<?> binding : bindings) {
            ViewBinding inflated = (ViewBinding) binding
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, null, false);
            assertNotNull(binding.getName(), inflated.getRoot());
        }
    }
}
