/*
 * RecyclerView adapter base that owns a list of items and exposes item-level click, long-click,
 * touch and per-button callbacks. onBindViewHolder attaches one shared ItemListener per holder for
 * whichever listeners are set. At event time that listener resolves the holder's current adapter
 * position and passes the item at that position to the callback. The update and remove helpers
 * find items with equals and issue fine-grained notify calls, so the list must be mutable for
 * remove and add.
 */
package com.normevex.sleepbutler.base;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseAdapter<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<E> list;
    private OnItemClickListener<E> OnItemClickListener;
    private OnItemLongClickListener<E> OnItemLongClickListener;
    private OnItemTouchListener<E> OnItemTouchListener;
    private OnItemButtonClick<E> onItemButtonClick;


    {
        // Default empty list so getItemCount and getItem work before setList is called.
        list = new ArrayList<>();
        OnItemClickListener = null;
        OnItemLongClickListener = null;
        OnItemTouchListener = null;
        onItemButtonClick = null;
    }

    public BaseAdapter() {
    }

    public BaseAdapter(List<E> l){
        // The given list is stored as is, so later changes to it by the caller change the
        // adapter's data without any notify call.
        list=l;
    }


    public interface OnItemClickListener<E> {
        void onClick(View v, E t, int position);
    }

    public void setOnItemClickListener(OnItemClickListener<E> l) {
        this.OnItemClickListener = l;
    }

    public interface OnItemLongClickListener<E> {
        boolean onLongClick(View v, E t, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<E> onItemLongClick) {
        this.OnItemLongClickListener = onItemLongClick;
    }

    public interface OnItemTouchListener<E> {
        boolean onTouch(View v, MotionEvent event, E t, int position);
    }

    public void setOnItemTouchListener(OnItemTouchListener<E> onItemTouch) {
        this.OnItemTouchListener = onItemTouch;
    }

    public interface OnItemButtonClick<E> {
        void onClick(View v, int fun, E t, int position);
    }

    public void setOnItemButtonClick(OnItemButtonClick<E> onItemButtonClick) {
        this.onItemButtonClick = onItemButtonClick;
    }

    /**
     * Replaces the list and refreshes every row.
     */
    public void setList(List<E> l){
        list=l;
        notifyDataSetChanged();
    }

    /**
     * The caller must issue its own notify call, or the RecyclerView will show stale rows.
     */
    public void setListWithoutNotify(List<E> l){
        list=l;
    }

    public List<E> getList() {
        return list;
    }

    public E getItem(int position) {
        // Returns null instead of throwing for a position outside 0..size-1.
        return (position >= 0 && position < list.size()) ? list.get(position) : null;
    }

    /**
     * Only the first item equal to e is refreshed; if none matches, nothing is notified.
     */
    public void update(E e) {
        int index = 0;
        for (E item : getList()) {
            if (item.equals(e)) {
                notifyItemChanged(index);
                break;
            }
            index++;
        }
    }

    /**
     * Removes through the iterator so the list is not changed mid-loop, and notifies the removed
     * index so the row animates out. Only the first match is removed.
     */
    public void remove(E e) {
        int index = 0;
        Iterator<E> iterator = getList().iterator();
        while (iterator.hasNext()) {
            E item = iterator.next();
            if (item.equals(e)) {
                iterator.remove();
                notifyItemRemoved(index);
                break;
            }
            index++;
        }
    }

    /**
     * Same as remove(E) but matches by a key compared through ItemKey.keyEquals instead of equals.
     */
    public <K> void remove(K k,ItemKey<K,E> itemKey) {
        int index = 0;
        Iterator<E> iterator = getList().iterator();
        while (iterator.hasNext()) {
            if (itemKey.keyEquals(k,iterator.next())) {
                iterator.remove();
                notifyItemRemoved(index);
                break;
            }
            index++;
        }
    }

    public void add(E e) {
        // The insert position is the old size, taken before the add; for example, with 3 items the
        // new one is notified at index 3.
        List<E> items = getList();
        int n = items.size();
        items.add(e);
        notifyItemInserted(n);
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Subclasses must call super for the item listeners to be attached. Listeners are attached
     * only if set before binding, so setting one later affects only rows bound afterwards.
     */
    @CallSuper
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (OnItemClickListener != null || OnItemLongClickListener != null || OnItemTouchListener != null) {
            // One ItemListener per bind serves click, long-click and touch for that holder.
            ItemListener listener = new ItemListener(holder);
            if (OnItemClickListener != null) {
                holder.itemView.setOnClickListener(listener);
            }
            if (OnItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(listener);
            }
            if (OnItemTouchListener != null) {
                holder.itemView.setOnTouchListener(listener);
            }
        }
    }

    class ItemListener implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
        private final RecyclerView.ViewHolder holder;

        ItemListener(RecyclerView.ViewHolder vh) {
            holder=vh;
        }

        @Override
        public void onClick(View v) {
            if (OnItemClickListener != null) {
                // The position is read when the event happens, not when the view was bound, so
                // moved rows report their current item. NO_POSITION (-1) fails the range check and
                // is ignored.
                int position = holder.getAdapterPosition();
                if (position >= 0 && position < getItemCount()) {
                    OnItemClickListener.onClick(v, getItem(position), position);
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (OnItemLongClickListener != null) {
                int position = holder.getAdapterPosition();
                if (position >= 0 && position < getItemCount()) {
                    // The listener's return value decides whether the long press is consumed.
                    return OnItemLongClickListener.onLongClick(v, getItem(position), position);
                }
            }
            return false;
        }


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (OnItemTouchListener != null) {
                int position = holder.getAdapterPosition();
                if (position >= 0 && position < getItemCount()) {
                    return OnItemTouchListener.onTouch(v, event, getItem(position), position);
                }
            }
            return false;
        }
    }

    /**
     * Subclasses attach this to buttons inside a row. The fun value tells onItemButtonClick which
     * button was pressed, and the item is resolved by current position just as in ItemListener.
     */
    public class ItemButtonClick implements View.OnClickListener {
        private final int fun;
        private final RecyclerView.ViewHolder holder;

        public ItemButtonClick(@NonNull RecyclerView.ViewHolder holder, int fun) {
            this.holder = holder;
            this.fun=fun;
        }

        @Override
        public void onClick(View v) {
            if (onItemButtonClick != null) {
                int position = holder.getAdapterPosition();
                if (position >= 0 && position < getItemCount()) {
                    onItemButtonClick.onClick(v, fun, getItem(position), position);
                }
            }
        }
    }
}
