package adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A list item that names its row type (the multi-type adapters pick the row layout by it). */
public interface ItemTypeProvider extends MultiItemEntity {
}
