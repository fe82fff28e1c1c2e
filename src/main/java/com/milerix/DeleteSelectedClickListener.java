/*
 * In selection mode, deletes the file of every selected album item and removes the item from the
 * list, then refreshes the grid adapter. Outside selection mode the click does nothing.
 */
package com.milerix;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class DeleteSelectedClickListener implements View.OnClickListener {
    final MediaAlbumGridViewActivity activity;
    
    DeleteSelectedClickListener(final MediaAlbumGridViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        final boolean isSelected = activity.selectButton.isSelected();
        if (isSelected) {
            int size = activity.mediaItems.size();
            for (int i = 0; i < size; i++) {
                final MediaAlbumGridViewActivity.MediaItem item = activity.mediaItems.get(i);
                if (item.isSelected()) {
                    // 删除文件
                    final String path = item.getPath();
                    final File file = new File(path);
                    // The item leaves the list whether or not the file delete succeeds.
                    activity.mediaItems.remove(item);
                    final boolean isRemoved = file.delete();
                    if (isRemoved) {
                        // i is the position in the shrinking list, so if items 0 and 1 are both
                        // selected, both toasts report 0.
                        Toast.makeText(activity, "第" + i + "照片已删除", Toast.LENGTH_SHORT).show();
                        Log.e("test pic path", path);
                        Log.e("test del", isRemoved + "");
                    } else {
                        Log.e("test del", path + "");
                    }
                    // Removal shifts later items left by one, so the index and size step back to
                    // revisit this slot. For example, with three items and the first selected, i
                    // returns to 0 and size drops to 2.
                    i--;
                    size--;
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
