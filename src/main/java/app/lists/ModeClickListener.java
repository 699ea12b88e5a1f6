/*
 * One click listener class serves several adapters. It picks its action from mode and casts owner
 * to the adapter type that mode expects; position is the row the listener was created for. Modes 0
 * and 4, and mode 5 except at row 3, pass the row's item to a dispatcher. Modes 1, 2, 3 and 6
 * update a check or selection state and redraw the affected rows before calling a callback. Any
 * other mode applies a playback speed. Mode and owner type must match, or the cast fails when the
 * user clicks.
 */
package app.lists;

import android.view.View;

import app.dialog.CallbackDispatcher;
import app.dialog.SwitchDispatcher;

import callbacks.Callback2;

import com.renvavo.ibo4k.ibotwake.ibo;

import iptv.smarters.youtivi.base.OptionItem;
import iptv.smarters.youtivi.models.AppInfoModel;

import java.util.ArrayList;
import java.util.List;

import player.PlayerController;

public final class ModeClickListener implements View.OnClickListener {
   public final int mode;
   public final androidx.recyclerview.widget.RecyclerView.Adapter owner;
   public final int position;

   public ModeClickListener(androidx.recyclerview.widget.RecyclerView.Adapter owner, int position, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            CatchUpAdapter adapter = (CatchUpAdapter)this.owner;
            ((CallbackDispatcher)adapter.epgs).dispatch((OptionItem)((ArrayList)adapter.data).get(this.position), this.position, true);
            break;
         }
         case 1: {
            MultiTypeMediaAdapter adapter = (MultiTypeMediaAdapter)this.owner;
            // Flips the shared boolean array in place, so the adapter's next bind sees the new
            // value; the row is redrawn before the callback is told.
            boolean[] states = (boolean[])adapter.checked;
            boolean current = states[this.position];
            boolean toggled;
            if (current) {
               toggled = false;
            } else {
               toggled = true;
            }

            states[this.position] = toggled;
            adapter.notifyItemChanged(this.position);
            ((SwitchDispatcher)adapter.content).handle(this.position, states[this.position]);
            break;
         }
         case 2: {
            OptionsAdapter options = (OptionsAdapter)this.owner;
            // The old and the new row are both redrawn so the previous highlight clears; clicking
            // the already selected row just redraws that row twice.
            int previous = options.selectedIndex;
            int selected = this.position;
            options.selectedIndex = selected;
            options.notifyItemChanged(previous);
            options.notifyItemChanged(options.selectedIndex);
            ((SwitchDispatcher)options.callback).handle(selected, true);
            break;
         }
         case 3: {
            OptionsAdapter options = (OptionsAdapter)this.owner;
            int previous = options.selectedIndex;
            int selected = this.position;
            options.selectedIndex = selected;
            options.notifyItemChanged(previous);
            options.notifyItemChanged(options.selectedIndex);
            // Unlike modes 2 and 6, the callback is used through its declared type without a cast.
            options.callback.handle(selected, true);
            break;
         }
         case 4: {
            UrlAdapter urlAdapter = (UrlAdapter)this.owner;
            urlAdapter.callback.dispatch((AppInfoModel.UrlModel)urlAdapter.urls.get(this.position), this.position, true);
            break;
         }
         case 5: {
            CatalogAdapter catalog = (CatalogAdapter)this.owner;
            CallbackDispatcher dispatcher = (CallbackDispatcher)catalog.source;
            List items = (List)catalog.data;
            int clicked = this.position;
            // Row index 3 is handled apart from the list: instead of dispatching, it calls
            // ibo.OpenActivity_without_contex with a fixed class name.
            if (clicked != 3) {
               dispatcher.dispatch((OptionItem)items.get(clicked), clicked, true);
            } else {
               ibo.OpenActivity_without_contex("com.renvavo.ibo4k.login.activity.login");
            }
            break;
         }
         case 6: {
            OptionsAdapter options = (OptionsAdapter)this.owner;
            int previous = options.selectedIndex;
            int selected = options.selectedIndex = this.position;
            options.notifyItemChanged(previous);
            options.notifyItemChanged(options.selectedIndex);
            ((SwitchDispatcher)options.callback).handle(selected, true);
            break;
         }
         // Speeds come from a float array in catalog.source, indexed by row. A speed is applied
         // only when the clicked row differs from the current selection, and the speed dialog is
         // dismissed in both cases.
         default: {
            CatalogAdapter catalog = (CatalogAdapter)this.owner;
            PlayerController controller = (PlayerController)catalog.listener;
            int selected = catalog.selectedPosition;
            int clicked = this.position;
            if (clicked != selected) {
               PlayerController.applySpeed(controller, ((float[])catalog.source)[clicked]);
            }

            controller.speedDialog.dismiss();
         }
      }

   }
}
