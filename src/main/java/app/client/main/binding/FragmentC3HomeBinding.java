/*
 * Wraps the inflated home layout so the home fragment gets its root as a FrameLayout. Both fields
 * name the same view, so adding a child to containerRoot puts it straight under the root.
 */
package app.client.main.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.phone.sing.grace.vocal.R;

/**
 * Typed references to views in R.layout.fragment_c3_home, whose FrameLayout root is itself
 * container_root, the slot the home menu fragment is added to.
 */
public final class FragmentC3HomeBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final FrameLayout containerRoot;

   private FragmentC3HomeBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
      // No lookup is made here: the root carries the container_root id itself, so one reference
      // fills both fields.
      this.containerRoot = rootView;
   }

   @NonNull
   public static FragmentC3HomeBinding inflate(@NonNull LayoutInflater inflater) {
      return new FragmentC3HomeBinding((FrameLayout)inflater.inflate(R.layout.fragment_c3_home, null, false));
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
