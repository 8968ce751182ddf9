// Stand-in for BaseRecyclerViewAdapterHelper 3's BaseQuickAdapter (not served): a RecyclerView
// adapter over a list (field a) that inflates the row layout, binds each row through convert (or
// d, the name some adapters use) and hands item and child-view clicks to its listeners
// (fields d, e, f, g). Members are those the app calls, under the names it calls them.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    /** The items shown, one row each. */
    public List<T> a;
    public OnItemClickListener d;
    public OnItemLongClickListener e;
    public OnItemChildClickListener f;
    public OnItemChildLongClickListener g;

    private final int layoutResId;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private final LinkedHashSet<Integer> childLongClickViewIds = new LinkedHashSet<>();
    private RecyclerView recyclerView;
    private Context context;
    /** The layout shown in place of the rows while there are none (0: none). */
    private int emptyLayoutResId;
    private static final int EMPTY_VIEW_TYPE = -0x4E4D50;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.a = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one row; adapters override this or d. */
    protected void convert(VH holder, T item) {
        d(holder, item);
    }

    protected void d(VH holder, T item) {
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW_TYPE : getDefItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : a.size();
    }

    private boolean showsEmptyView() {
        return emptyLayoutResId != 0 && a.isEmpty();
    }

    /** Shows the given layout in place of the rows while there are none (setEmptyView). */
    public void q(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (viewType == EMPTY_VIEW_TYPE) {
            return (VH) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(emptyLayoutResId, parent, false));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        VH holder = createBaseViewHolder(view);
        bindViewClickListener(holder);
        return holder;
    }

    /** The holder of a row: a BaseViewHolder, or the holder type an adapter makes by overriding this. */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        return (VH) new BaseViewHolder(view);
    }

    private int positionOf(BaseViewHolder holder) {
        return holder.getAdapterPosition();
    }

    private void bindViewClickListener(VH holder) {
        // Click listeners go on every row and read d, e, f and g at click time, so a listener set
        // after rows exist still fires. The library wires a row only for listeners set before that
        // row was created.
        holder.itemView.setOnClickListener(v -> {
            int position = positionOf(holder);
            if (position != RecyclerView.NO_POSITION && d != null) {
                d.onItemClick(this, v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = positionOf(holder);
            if (position == RecyclerView.NO_POSITION || e == null) {
                return false;
            }
            e.onItemLongClick(this, v, position);
            return true;
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            if (!child.isClickable()) {
                child.setClickable(true);
            }
            child.setOnClickListener(v -> {
                int position = positionOf(holder);
                if (position != RecyclerView.NO_POSITION && f != null) {
                    f.onItemChildClick(this, v, position);
                }
            });
        }
        // Child click ids get the long click listener here too. The library gives it only the ids
        // added through addChildLongClickViewIds.
        LinkedHashSet<Integer> longIds = new LinkedHashSet<>(childLongClickViewIds);
        longIds.addAll(childClickViewIds);
        for (int id : longIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            child.setOnLongClickListener(v -> {
                int position = positionOf(holder);
                return position != RecyclerView.NO_POSITION && g != null && g.onItemChildLongClick(this, v, position);
            });
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW_TYPE) {
            return;
        }
        convert(holder, a.get(position));
    }

    /** A partial rebind (notifyItemChanged with a payload); adapters that take payloads override it. */
    protected void convert(VH holder, T item, List<Object> payloads) {
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (payloads.isEmpty() || holder.getItemViewType() == EMPTY_VIEW_TYPE) {
            onBindViewHolder(holder, position);
        } else {
            convert(holder, a.get(position), payloads);
        }
    }

    public Context getContext() {
        return context;
    }

    public Context h() {
        return getContext();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<T> getData() {
        return a;
    }

    public T getItem(int position) {
        return a.get(position);
    }

    public int getItemPosition(T item) {
        return item == null || a.isEmpty() ? -1 : a.indexOf(item);
    }

    public int j(T item) {
        return getItemPosition(item);
    }

    /** The view with the given id in the row now shown at position, or null when none is laid out. */
    public View getViewByPosition(int position, int viewId) {
        RecyclerView.ViewHolder holder = recyclerView == null ? null
                : recyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    public View k(int position, int viewId) {
        return getViewByPosition(position, viewId);
    }

    /** Shows a new list in place of the old one. */
    public void setList(Collection<? extends T> list) {
        if (list != a) {
            a.clear();
            if (list != null) {
                a.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /** Shows the given list object itself. */
    public void setNewInstance(List<T> list) {
        a = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setData(List<T> list) {
        setNewInstance(list);
    }

    /**
     * An out-of-range position throws here. The library ignores it and also rebinds the rows after
     * the removed one.
     */
    public void removeAt(int position) {
        a.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        d = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        e = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        f = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        g = listener;
    }

    /** Child views whose clicks go to the child click listener. */
    public void a(int... viewIds) {
        addChildClickViewIds(viewIds);
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    public void addChildClickViewId(int viewId) {
        childClickViewIds.add(viewId);
    }

    public void setCheckBoxViewId(int viewId) {
        childClickViewIds.add(viewId);
    }

    /** Child views whose long clicks go to the child long click listener. */
    public void addChildLongClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childLongClickViewIds.add(id);
        }
    }
}
