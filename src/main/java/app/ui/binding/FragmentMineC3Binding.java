/*
 * Binds the fragment_mine_c3 layout, a ConstraintLayout root with a fix area and rows built from
 * LinearLayoutCompat, some paired with toggle images or a cache-size label. inflate builds the
 * tree detached and passes it to bind. bind requires sixteen ids in a fixed order and throws on
 * the first one missing. The constructor keeps thirteen of those views as fields next to the root.
 * The ids ivFix, statusBarView and textView are checked but then dropped.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.app.view.StatusBarView;
import com.phone.sing.grace.vocal.R;

public final class FragmentMineC3Binding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * Filled from the view with id tv_fix.
    */
   @NonNull
   public final TextView fixText;
   /**
    * Row containers; each is filled from the id view_ plus its stem, e.g. audioWallpaperItem from
    * view_audio_wallpaper.
    */
   @NonNull
   public final LinearLayoutCompat audioWallpaperItem;
   /**
    * Filled from view_audio_wallpaper_toggle.
    */
   @NonNull
   public final ImageView audioWallpaperToggle;
   @NonNull
   public final LinearLayoutCompat callShowItem;
   /**
    * Filled from the id spelled view_call_show_taggle, so renaming that id in the layout alone
    * makes bind throw.
    */
   @NonNull
   public final ImageView callShowToggle;
   @NonNull
   public final LinearLayoutCompat cleanCacheItem;
   /**
    * Filled from view_clean_cache_size.
    */
   @NonNull
   public final TextView cleanCacheSizeText;
   @NonNull
   public final LinearLayoutCompat collectItem;
   @NonNull
   public final LinearLayoutCompat faqItem;
   @NonNull
   public final LinearLayoutCompat feedbackItem;
   @NonNull
   public final LinearLayoutCompat privacyItem;
   @NonNull
   public final LinearLayoutCompat unsubscriberItem;
   @NonNull
   public final LinearLayoutCompat userServiceItem;

   /**
    * ivFix, statusBarView and textView are received but not stored; everything else is assigned as
    * passed, with no validation. Argument order must match the call in bind, because several
    * parameters share LinearLayoutCompat or ImageView.
    */
   public FragmentMineC3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFix, @NonNull StatusBarView statusBarView, @NonNull TextView textView, @NonNull TextView fixText, @NonNull LinearLayoutCompat audioWallpaperItem, @NonNull ImageView audioWallpaperToggle, @NonNull LinearLayoutCompat callShowItem, @NonNull ImageView callShowToggle, @NonNull LinearLayoutCompat cleanCacheItem, @NonNull TextView cleanCacheSizeText, @NonNull LinearLayoutCompat collectItem, @NonNull LinearLayoutCompat faqItem, @NonNull LinearLayoutCompat feedbackItem, @NonNull LinearLayoutCompat privacyItem, @NonNull LinearLayoutCompat unsubscriberItem, @NonNull LinearLayoutCompat userServiceItem) {
      this.rootView = rootView;
      this.fixText = fixText;
      this.audioWallpaperItem = audioWallpaperItem;
      this.audioWallpaperToggle = audioWallpaperToggle;
      this.callShowItem = callShowItem;
      this.callShowToggle = callShowToggle;
      this.cleanCacheItem = cleanCacheItem;
      this.cleanCacheSizeText = cleanCacheSizeText;
      this.collectItem = collectItem;
      this.faqItem = faqItem;
      this.feedbackItem = feedbackItem;
      this.privacyItem = privacyItem;
      this.unsubscriberItem = unsubscriberItem;
      this.userServiceItem = userServiceItem;
   }

   /**
    * Lookups start with iv_fix, statusBarView and textView, which use camelCase ids. If the first
    * three resolve but tv_fix does not, id is left at tv_fix and the exception names it.
    */
   @NonNull
   public static FragmentMineC3Binding bind(@NonNull View rootView) {
      int id = R.id.iv_fix;
      ImageView ivFix = rootView.findViewById(id);
      if (ivFix != null) {
         id = R.id.statusBarView;
         StatusBarView statusBarView = rootView.findViewById(id);
         if (statusBarView != null) {
            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView != null) {
               id = R.id.tv_fix;
               TextView fixText = rootView.findViewById(id);
               if (fixText != null) {
                  id = R.id.view_audio_wallpaper;
                  LinearLayoutCompat audioWallpaperItem = rootView.findViewById(id);
                  if (audioWallpaperItem != null) {
                     id = R.id.view_audio_wallpaper_toggle;
                     ImageView audioWallpaperToggle = rootView.findViewById(id);
                     if (audioWallpaperToggle != null) {
                        id = R.id.view_call_show;
                        LinearLayoutCompat callShowItem = rootView.findViewById(id);
                        if (callShowItem != null) {
                           // This id string must match the layout exactly as written.
                           id = R.id.view_call_show_taggle;
                           ImageView callShowToggle = rootView.findViewById(id);
                           if (callShowToggle != null) {
                              id = R.id.view_clean_cache;
                              LinearLayoutCompat cleanCacheItem = rootView.findViewById(id);
                              if (cleanCacheItem != null) {
                                 id = R.id.view_clean_cache_size;
                                 TextView cleanCacheSizeText = rootView.findViewById(id);
                                 if (cleanCacheSizeText != null) {
                                    id = R.id.view_collect;
                                    LinearLayoutCompat collectItem = rootView.findViewById(id);
                                    if (collectItem != null) {
                                       id = R.id.view_faq;
                                       LinearLayoutCompat faqItem = rootView.findViewById(id);
                                       if (faqItem != null) {
                                          id = R.id.view_feedback;
                                          LinearLayoutCompat feedbackItem = rootView.findViewById(id);
                                          if (feedbackItem != null) {
                                             id = R.id.view_privacy;
                                             LinearLayoutCompat privacyItem = rootView.findViewById(id);
                                             if (privacyItem != null) {
                                                id = R.id.view_unsubscriber;
                                                LinearLayoutCompat unsubscriberItem = rootView.findViewById(id);
                                                if (unsubscriberItem != null) {
                                                   id = R.id.view_user_service;
                                                   LinearLayoutCompat userServiceItem = rootView.findViewById(id);
                                                   if (userServiceItem != null) {
                                                      // The ConstraintLayout cast comes after all sixteen
                                                      // lookups, so a wrong root type yields
                                                      // ClassCastException rather than the missing-view
                                                      // message.
                                                      return new FragmentMineC3Binding((ConstraintLayout)rootView, ivFix, statusBarView, textView, fixText, audioWallpaperItem, audioWallpaperToggle, callShowItem, callShowToggle, cleanCacheItem, cleanCacheSizeText, collectItem, faqItem, feedbackItem, privacyItem, unsubscriberItem, userServiceItem);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The failing numeric id is resolved to its qualified resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentMineC3Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMineC3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is always false here; parent, if any, only shapes layout params, and addView below
      // needs it non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_mine_c3, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
