/*
 * Keeps a list of items for a RecyclerView and appends at most one footer row after them, a
 * load-more or a no-more layout chosen by a status that setMore, stopMore and resumeMore switch.
 * Subclasses create item holders through OnCreateViewHolder and give item types through
 * getViewType. Adapter positions below the item count map straight to list indexes. Binding the
 * load-more footer posts one onLoadMore to the main thread and sets mLoading. Every data change,
 * status change or pauseMore clears that flag, so a later footer bind can ask for the next page.
 */
package com.zenvito.uicomponet.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 数据列表的Adapter，数据之后可带一个加载更多/没有更多的footer
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Footer view types, checked in onCreateViewHolder and onBindViewHolder before any subclass
     * type is used.
     */
    private static final int TYPE_MORE = -101;
    private static final int TYPE_NOMORE = -102;

    /**
     * Which footer follows the items; each footer also needs its layout resource to be set before
     * it shows.
     */
    private static final int STATUS_NONE = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_NOMORE = 2;

    protected Context mContext;
    private List<T> mObjects = new ArrayList<>();

    private OnItemClickListener mItemClickListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mMoreRes;
    private int mNoMoreRes;
    private int mStatus = STATUS_NONE;
    /**
     * Set when onLoadMore was called; cleared when data comes in or the footer state changes, so
     * one page is asked for only once.
     */
    private boolean mLoading = false;
    /**
     * Bound to the main looper, so onLoadMore runs on the UI thread after the current layout pass.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * position是数据中的位置
     */
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public int getViewType(int position) {
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * 设置加载更多的footer，列表滑到底部时显示并回调onLoadMore
     */
    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        mMoreRes = layoutRes;
        mLoadMoreListener = listener;
        mStatus = STATUS_MORE;
        mLoading = false;
        notifyDataSetChanged();
    }

    /**
     * 设置没有更多数据时的footer，stopMore之后显示
     */
    public void setNoMore(int layoutRes) {
        // Leaves the status unchanged, so the footer shows only once stopMore has set
        // STATUS_NOMORE.
        mNoMoreRes = layoutRes;
        notifyDataSetChanged();
    }

    public void stopMore() {
        mStatus = STATUS_NOMORE;
        mLoading = false;
        notifyDataSetChanged();
    }

    public void resumeMore() {
        // With no load-more layout set, the status falls back to no footer at all.
        mStatus = mMoreRes != 0 ? STATUS_MORE : STATUS_NONE;
        mLoading = false;
        notifyDataSetChanged();
    }

    /**
     * 加载失败时调用：footer不变，下次显示时再加载
     */
    public void pauseMore() {
        // Calls no notify, so a footer already on screen stays; onLoadMore fires again only when
        // the footer is bound again.
        mLoading = false;
    }

    public void add(T object) {
        mObjects.add(object);
        mLoading = false;
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        // A null collection still clears mLoading and refreshes the list.
        mLoading = false;
        notifyDataSetChanged();
    }

    public void insert(int index, Collection<? extends T> collection) {
        if (collection != null) {
            // The index must lie between 0 and the item count, or ArrayList throws
            // IndexOutOfBoundsException.
            mObjects.addAll(index, collection);
        }
        mLoading = false;
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        mLoading = false;
        notifyDataSetChanged();
    }

    /**
     * 数据条数，不含footer
     */
    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /**
     * Returns the backing list itself; a change made through it reaches the screen only with a
     * later notify call.
     */
    public List<T> getDatas() {
        return mObjects;
    }

    /**
     * The footer's view type, or 0 when no footer is shown. An empty list shows none.
     */
    private int getFooterType() {
        // An empty list has no footer, so onLoadMore never fires until the caller has added a
        // first page.
        if (mObjects.isEmpty()) {
            return 0;
        }
        if (mStatus == STATUS_MORE && mMoreRes != 0) {
            return TYPE_MORE;
        }
        if (mStatus == STATUS_NOMORE && mNoMoreRes != 0) {
            return TYPE_NOMORE;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // For example, 20 items with the load-more footer give 21 rows, and row 20 is the footer.
        return mObjects.size() + (getFooterType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the row just past the items can be the footer, and it exists only when
        // getFooterType is not 0.
        if (position == mObjects.size()) {
            return getFooterType();
        }
        return getViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            return new BaseViewHolder(parent, mMoreRes);
        }
        if (viewType == TYPE_NOMORE) {
            return new BaseViewHolder(parent, mNoMoreRes);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // getAdapterPosition is NO_POSITION while the row is being removed or re-laid out;
                // the size check keeps any row past the items from reaching the listener.
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION && position < mObjects.size()) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Uses the holder's type rather than the position, so footer holders never reach setData.
        int type = holder.getItemViewType();
        if (type == TYPE_MORE) {
            // 滑到底部，footer显示时加载下一页；回调放到下一轮消息，不在布局中修改数据
            if (!mLoading && mLoadMoreListener != null) {
                mLoading = true;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again when the message runs, because stopMore or resumeMore may
                        // have changed the status after the post.
                        if (mStatus == STATUS_MORE && mLoadMoreListener != null) {
                            mLoadMoreListener.onLoadMore();
                        }
                    }
                });
            }
            return;
        }
        if (type == TYPE_NOMORE) {
            return;
        }
        // position is already the list index, since item rows come before the footer.
        OnBindViewHolder(holder, position);
    }
}
