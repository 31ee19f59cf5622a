/*
 * Binds the fragment_mine layout, a LinearLayout root with a fix-tools area and a column of
 * SettingItemView rows, into public final fields. inflate inflates the layout and passes the root
 * to bind. bind looks up fourteen ids in order and throws a NullPointerException naming the first
 * one absent. Every view it finds is stored. Field names differ from the XML ids, so the lookup
 * order in bind is the reference for which id feeds which field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.app.view.SettingItemView;
import com.phone.sing.grace.vocal.R;

public final class FragmentMineBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   /**
    * Filled from the view with id iv_close_fix_tools_hint.
    */
   @NonNull
   public final ImageView closeHintIcon;
   /**
    * Filled from rl_fix_tools.
    */
   @NonNull
   public final RelativeLayout fixToolsLayout;
   /**
    * Filled from rl_fix_tools_hint.
    */
   @NonNull
   public final RelativeLayout fixToolsHintLayout;
   /**
    * Filled from tv_fix_tools_num.
    */
   @NonNull
   public final TextView fixToolsNumText;
   /**
    * Each SettingItemView field is filled from the id view_ plus its snake-case stem, for example
    * audioWallpaperItem from view_audio_wallpaper and userServiceItem from view_user_service.
    */
   @NonNull
   public final SettingItemView audioWallpaperItem;
   @NonNull
   public final SettingItemView callShowItem;
   @NonNull
   public final SettingItemView cleanCacheItem;
   @NonNull
   public final SettingItemView collectItem;
   @NonNull
   public final SettingItemView faqItem;
   @NonNull
   public final SettingItemView feedbackItem;
   @NonNull
   public final SettingItemView privacyItem;
   @NonNull
   public final SettingItemView unsubscriberItem;
   @NonNull
   public final SettingItemView updateVersionItem;
   @NonNull
   public final SettingItemView userServiceItem;

   /**
    * Every parameter is stored as given, with no checks; the order has to line up with the
    * argument list in bind, since most parameters share the SettingItemView type and a swap would
    * compile silently.
    */
   public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeHintIcon, @NonNull RelativeLayout fixToolsLayout, @NonNull RelativeLayout fixToolsHintLayout, @NonNull TextView fixToolsNumText, @NonNull SettingItemView audioWallpaperItem, @NonNull SettingItemView callShowItem, @NonNull SettingItemView cleanCacheItem, @NonNull SettingItemView collectItem, @NonNull SettingItemView faqItem, @NonNull SettingItemView feedbackItem, @NonNull SettingItemView privacyItem, @NonNull SettingItemView unsubscriberItem, @NonNull SettingItemView updateVersionItem, @NonNull SettingItemView userServiceItem) {
      this.rootView = rootView;
      this.closeHintIcon = closeHintIcon;
      this.fixToolsLayout = fixToolsLayout;
      this.fixToolsHintLayout = fixToolsHintLayout;
      this.fixToolsNumText = fixToolsNumText;
      this.audioWallpaperItem = audioWallpaperItem;
      this.callShowItem = callShowItem;
      this.cleanCacheItem = cleanCacheItem;
      this.collectItem = collectItem;
      this.faqItem = faqItem;
      this.feedbackItem = feedbackItem;
      this.privacyItem = privacyItem;
      this.unsubscriberItem = unsubscriberItem;
      this.updateVersionItem = updateVersionItem;
      this.userServiceItem = userServiceItem;
   }

   /**
    * The chain stops at the first null, and id still holds that lookup. For instance, a layout
    * missing view_faq, with the earlier eight ids present, yields an exception naming view_faq;
    * later ids are not examined.
    */
   @NonNull
   public static FragmentMineBinding bind(@NonNull View rootView) {
      int id = R.id.iv_close_fix_tools_hint;
      ImageView ivCloseFixToolsHint = rootView.findViewById(id);
      if (ivCloseFixToolsHint != null) {
         id = R.id.rl_fix_tools;
         RelativeLayout rlFixTools = rootView.findViewById(id);
         if (rlFixTools != null) {
            id = R.id.rl_fix_tools_hint;
            RelativeLayout rlFixToolsHint = rootView.findViewById(id);
            if (rlFixToolsHint != null) {
               id = R.id.tv_fix_tools_num;
               TextView tvFixToolsNum = rootView.findViewById(id);
               if (tvFixToolsNum != null) {
                  id = R.id.view_audio_wallpaper;
                  // findViewById returns the found view as the declared type; a view with this id
                  // but of another class would fail with ClassCastException here rather than with
                  // the missing-view message.
                  SettingItemView viewAudioWallpaper = rootView.findViewById(id);
                  if (viewAudioWallpaper != null) {
                     id = R.id.view_call_show;
                     SettingItemView viewCallShow = rootView.findViewById(id);
                     if (viewCallShow != null) {
                        id = R.id.view_clean_cache;
                        SettingItemView viewCleanCache = rootView.findViewById(id);
                        if (viewCleanCache != null) {
                           id = R.id.view_collect;
                           SettingItemView viewCollect = rootView.findViewById(id);
                           if (viewCollect != null) {
                              id = R.id.view_faq;
                              SettingItemView viewFaq = rootView.findViewById(id);
                              if (viewFaq != null) {
                                 id = R.id.view_feedback;
                                 SettingItemView viewFeedback = rootView.findViewById(id);
                                 if (viewFeedback != null) {
                                    id = R.id.view_privacy;
                                    SettingItemView viewPrivacy = rootView.findViewById(id);
                                    if (viewPrivacy != null) {
                                       id = R.id.view_unsubscriber;
                                       SettingItemView viewUnsubscriber = rootView.findViewById(id);
                                       if (viewUnsubscriber != null) {
                                          id = R.id.view_update_version;
                                          SettingItemView viewUpdateVersion = rootView.findViewById(id);
                                          if (viewUpdateVersion != null) {
                                             id = R.id.view_user_service;
                                             SettingItemView viewUserService = rootView.findViewById(id);
                                             if (viewUserService != null) {
                                                // The root is cast to LinearLayout only once all
                                                // fourteen views are found.
                                                return new FragmentMineBinding((LinearLayout)rootView, ivCloseFixToolsHint, rlFixTools, rlFixToolsHint, tvFixToolsNum, viewAudioWallpaper, viewCallShow, viewCleanCache, viewCollect, viewFaq, viewFeedback, viewPrivacy, viewUnsubscriber, viewUpdateVersion, viewUserService);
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

      // Only the failure path turns the numeric id into a resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The inflater is told not to attach so that parent only contributes layout params; the
    * explicit addView that follows needs parent to be non-null whenever attachToParent is true.
    */
   @NonNull
   public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_mine, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
