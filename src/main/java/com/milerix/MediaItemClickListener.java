/*
 * Handles a grid item click. In selection mode it flips the tapped item's selected state and its
 * check mark; otherwise it opens the item's media path through the activity.
 */
package com.milerix;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.guanxu.technology.ls_drone.R;

class MediaItemClickListener implements AdapterView.OnItemClickListener {
    final MediaAlbumGridViewActivity activity;
    
    MediaItemClickListener(final MediaAlbumGridViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final MediaAlbumGridViewActivity.MediaItem item = activity.mediaItems.get(position);
        if (activity.selectButton.isSelected()) {
            item.setSelected(!item.isSelected());
            // Updates the tick on the clicked cell directly instead of refreshing the adapter,
            // keeping it in step with the item.
            final ImageView ivPhoto = ((ImageView) view.findViewById(R.id.mIVselectedTag_gridView));
            ivPhoto.setSelected(item.isSelected());
        } else {
            activity.openMedia(item.path);
        }
    }
}
