/*
 * Turns a PreferenceGroup tree into a flat, position-indexed list for an adapter. The constructor
 * attaches the adapter to the root and calls rebuildList. rebuildList detaches the previously
 * collected preferences, gathers every preference again with addPreferencesRecursive, and builds
 * the displayed list with flattenGroup, which may append an expand button. The view type returned
 * by getItemViewType is an index into layoutInfos. onCreateViewHolder uses that index to pick the
 * layouts to inflate, and onBindViewHolder resets the background and title colors before handing
 * binding to the preference.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class PreferenceListAdapter extends AdapterBase {
   public final PreferenceGroup rootGroup;
   /**
    * The list flattenGroup produced, read by getItem and getItemCount, so it holds only the
    * displayed preferences and any expand button.
    */
   public ArrayList visibleItems;
   public final Handler handler;
   /**
    * Posted on the main-thread handler, with any pending copy removed first, so repeated requests
    * leave at most one queued run.
    */
   public final TaskRunner scheduleUpdate = new TaskRunner(20, this);
   /**
    * Every preference reached by addPreferencesRecursive, including ones flattenGroup skips or
    * collapses; rebuildList uses it to detach the old set.
    */
   public ArrayList visiblePreferences;
   /**
    * Distinct PreferenceKeys in first-seen order; a key's index is its view type, and entries are
    * only ever appended, never removed.
    */
   public final ArrayList layoutInfos;

   public PreferenceListAdapter(PreferenceGroup rootGroup) {
      this.rootGroup = rootGroup;
      handler = new Handler(Looper.getMainLooper());
      rootGroup.鬞 = this;
      visiblePreferences = new ArrayList();
      visibleItems = new ArrayList();
      layoutInfos = new ArrayList();
      // A PreferenceScreen root decides stable ids from its 驦 flag; any other group always uses
      // stable ids.
      if (rootGroup instanceof PreferenceScreen) {
         boolean stableIds = ((PreferenceScreen) rootGroup).驦;
         this.setHasStableIds(stableIds);
      } else {
         this.setHasStableIds(true);
      }

      this.rebuildList();
   }

   public final void rebuildList() {
      ArrayList pool = visiblePreferences;
      Iterator it = pool.iterator();

      // Clears the back-reference on the old set first, so preferences dropped from the tree no
      // longer point at this adapter; those still present are re-attached during the walk.
      while (it.hasNext()) {
         ((Preference) it.next()).鬞 = null;
      }

      int itemCount = visiblePreferences.size();
      // Sized from the previous count because the new set is usually about as large.
      visiblePreferences = new ArrayList(itemCount);
      PreferenceGroup rootGroup = this.rootGroup;
      this.addPreferencesRecursive(visiblePreferences, rootGroup);
      visibleItems = this.flattenGroup(rootGroup);
      // Sent only after both lists are replaced, so counts and items read during the refresh
      // agree.
      notifyDataSetChanged();
      pool = visiblePreferences;
      it = pool.iterator();

      // fails fast on a null entry
      while (it.hasNext()) {
         Preference preference = (Preference) it.next();
         preference.getClass();
      }

   }

   @Override
   public final void onBindViewHolder(ViewHolderBase holder, int position) {
      PreferenceViewHolder viewHolder = (PreferenceViewHolder) holder;
      Preference preference = this.getItem(position);
      ColorStateList titleColors = viewHolder.titleColors;
      View itemView = viewHolder.itemView;
      // Checked by identity, so the stored drawable is restored only when something has swapped
      // the view's background.
      boolean backgroundChanged = itemView.getBackground() != viewHolder.selectableBackground;
      if (backgroundChanged) {
         Drawable selectableBackground = viewHolder.selectableBackground;
         WeakHashMap backgroundTags = ViewCompatHelper.backgroundTags;
         itemView.setBackground(selectableBackground);
      }

      TextView title = (TextView) viewHolder.findViewById(16908310);
      // The title view may be absent from a layout, and the holder may carry no colors; either
      // case skips the color reset.
      if (title != null && titleColors != null) {
         boolean sameColors = title.getTextColors().equals(titleColors);
         if (!sameColors) {
            title.setTextColor(titleColors);
         }
      }

      // The preference does the rest of the binding once the recycled view's shared state is
      // restored.
      preference.钃(viewHolder);
   }

   @Override
   public final int getItemViewType(int position) {
      ArrayList cache = layoutInfos;
      Preference target = this.getItem(position);
      PreferenceKey preferenceKey = new PreferenceKey(target);
      // For example, with layoutInfos [A, B], a preference whose key equals B gets type 1, while
      // an unseen key C is appended and gets type 2.
      int index = cache.indexOf(preferenceKey);
      if (index != -1) {
         return index;
      } else {
         index = cache.size();
         cache.add(preferenceKey);
         return index;
      }
   }

   @Override
   public final long getItemId(int position) {
      long result;
      // Without stable ids every position reports -1 instead of the preference's own value.
      if (!hasStableIds) {
         result = -1L;
      } else {
         result = this.getItem(position).爩();
      }

      return result;
   }

   public final void addPreferencesRecursive(ArrayList grouped, PreferenceGroup sourceGroup) {
      // Sorts the children in place under the group's lock, so the order used below and later by
      // flattenGroup is the sorted one.
      synchronized (sourceGroup) {
         Collections.sort(sourceGroup.ق);
      }

      int groupCount = sourceGroup.ق.size();

      for (int index = 0; index < groupCount; ++index) {
         Preference preferenceAt = sourceGroup.犩(index);
         grouped.add(preferenceAt);
         PreferenceKey key = new PreferenceKey(preferenceAt);
         if (!this.layoutInfos.contains(key)) {
            this.layoutInfos.add(key);
         }

         // Plain groups are descended into, but a PreferenceScreen child is listed without its
         // children.
         if (preferenceAt instanceof PreferenceGroup) {
            PreferenceGroup group = (PreferenceGroup) preferenceAt;
            if (!(group instanceof PreferenceScreen)) {
               this.addPreferencesRecursive(grouped, group);
            }
         }

         // Attached after any descent, so each preference in the walk ends up pointing at this
         // adapter.
         preferenceAt.鬞 = this;
      }

   }

   @Override
   public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType is the layoutInfos index from getItemViewType, so the key gives back the layout
      // ids for that type.
      PreferenceKey key = (PreferenceKey) layoutInfos.get(viewType);
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      Context context = parent.getContext();
      int[] preferenceStyleable = PreferenceStyleable.values;
      TypedArray attributes = context.obtainStyledAttributes(null, preferenceStyleable);
      Drawable defaultBackground = attributes.getDrawable(0);
      if (defaultBackground == null) {
         defaultBackground = ViewUtils.getDrawable(parent.getContext(), 17301602);
      }

      // Index 0 is read before recycling; the typed array must not be used afterward.
      attributes.recycle();
      int layoutId = key.layoutId;
      View view = inflater.inflate(layoutId, parent, false);
      // The default background is applied only when the inflated layout has none of its own.
      boolean noBackground = view.getBackground() == null;
      if (noBackground) {
         WeakHashMap backgroundTags = ViewCompatHelper.backgroundTags;
         view.setBackground(defaultBackground);
      }

      ViewGroup widgetFrame = (ViewGroup) view.findViewById(16908350);
      if (widgetFrame != null) {

         layoutId = key.widgetLayoutId;
         // A widget layout id of 0 means there is no widget, so the frame is hidden instead of
         // filled.
         if (layoutId != 0) {
            inflater.inflate(layoutId, widgetFrame);
         } else {
            widgetFrame.setVisibility(8);
         }
      }

      return new PreferenceViewHolder(view);
   }

   public final Preference getItem(int pos) {
      ArrayList items = visibleItems;
      int count = items.size();
      Preference item;
      // An out-of-range position yields null instead of throwing.
      if (pos >= 0 && pos < count) {
         item = (Preference) visibleItems.get(pos);
      } else {
         item = null;
      }

      return item;
   }

   @Override
   public final int getItemCount() {
      return visibleItems.size();
   }

   // Children past the group's initially expanded count are collapsed behind an expand button.
   public final ArrayList flattenGroup(PreferenceGroup parentGroup) {
      ArrayList visible = new ArrayList();
      ArrayList collapsed = new ArrayList();
      PreferenceGroup originalParent = parentGroup;
      int childCount = parentGroup.ق.size();
      int shownCount = 0;

      for (int index = 0; index < childCount; ++index) {
         Preference child = parentGroup.犩(index);
         if (!child.蠛) {
            continue;
         }

         int maxItemsPerGroup = originalParent.钂;
         if (maxItemsPerGroup != Integer.MAX_VALUE && shownCount >= maxItemsPerGroup) {
            collapsed.add(child);
         } else {
            visible.add(child);
         }

         if (!(child instanceof PreferenceGroup)) {
            shownCount++;
         } else {
            PreferenceGroup nestedGroup = (PreferenceGroup) child;
            if (!(nestedGroup instanceof PreferenceScreen)) {
               // When both the parent and the nested group have a limit, the error is reported and
               // null is returned for the whole call.
               if (originalParent.钂 != Integer.MAX_VALUE && nestedGroup.钂 != Integer.MAX_VALUE) {
                  ErrorReporter.report("Nesting an expandable group inside of another expandable group is not supported!");
                  return null;
               }

               ArrayList nestedItems = flattenGroup(nestedGroup);
               int nestedCount = nestedItems.size();
               for (int nestedIndex = 0; nestedIndex < nestedCount; ++nestedIndex) {
                  Preference nestedPreference = (Preference) nestedItems.get(nestedIndex);
                  int limit = originalParent.钂;
                  if (limit != Integer.MAX_VALUE && shownCount >= limit) {
                     collapsed.add(nestedPreference);
                  } else {
                     visible.add(nestedPreference);
                  }

                  shownCount++;
               }
            }
         }
      }

      int maxItemsPerGroup = originalParent.钂;
      // Equality means nothing was collapsed, so a button appears only when shownCount is strictly
      // greater than the limit.
      if (maxItemsPerGroup != Integer.MAX_VALUE && shownCount > maxItemsPerGroup) {
         Context parentContext = originalParent.鷨;
         long parentId = originalParent.蠯;
         ExpandButtonPreference expandButtonPreference = new ExpandButtonPreference(parentContext, null);
         expandButtonPreference.闥 = 2131493287;
         Context context = expandButtonPreference.鷨;
         Drawable icon = ViewUtils.getDrawable(context, 2131231011);
         // The icon is replaced only when it differs, so an unchanged drawable does not trigger 譿.
         if (expandButtonPreference.ザ != icon) {
            expandButtonPreference.ザ = icon;
            expandButtonPreference.齉 = 0;
            expandButtonPreference.譿();
         }

         expandButtonPreference.齉 = 2131231011;
         expandButtonPreference.鶱(context.getString(2131886421));
         if (999 != expandButtonPreference.攢) {
            expandButtonPreference.攢 = 999;
            // If the button is already attached to an adapter, the 攢 change queues that adapter's
            // update.
            PreferenceListAdapter adapter = expandButtonPreference.鬞;
            if (adapter != null) {
               Handler handler = adapter.handler;
               TaskRunner updateRunnable = adapter.scheduleUpdate;
               handler.removeCallbacks(updateRunnable);
               handler.post(updateRunnable);
            }
         }

         // The summary lists the titles of the collapsed items, skipping children of titled groups.
         ArrayList expandableGroups = new ArrayList();
         CharSequence expandButton = null;
         int collapsedCount = collapsed.size();
         for (int index = 0; index < collapsedCount; ++index) {
            Preference collapsedPreference = (Preference) collapsed.get(index);
            CharSequence title = collapsedPreference.گ;
            boolean isGroup = collapsedPreference instanceof PreferenceGroup;
            if (isGroup && !TextUtils.isEmpty(title)) {
               expandableGroups.add((PreferenceGroup) collapsedPreference);
            }

            if (expandableGroups.contains(collapsedPreference.鰝)) {
               if (isGroup) {
                  expandableGroups.add((PreferenceGroup) collapsedPreference);
               }
               continue;
            }

            if (!TextUtils.isEmpty(title)) {
               if (expandButton == null) {
                  expandButton = title;
               } else {
                  expandButton = context.getString(2131886933, expandButton, title);
               }
            }
         }

         expandButtonPreference.گ(expandButton);
         // Derived from the parent's 蠯 so the button's id stays tied to its group, e.g. 5 becomes
         // 1000005.
         expandButtonPreference.id = parentId + 1000000L;
         expandButtonPreference.轣 = new NameOptions(17, this, originalParent);
         // The button always comes after every shown item of this group.
         visible.add(expandButtonPreference);
      }

      return visible;
   }


}
