/*
 * Lists recordings on the remote device by path, one row each with a placeholder thumbnail, the
 * last path segment as the name, and delete and download buttons. Each bind wires a
 * DeleteClickListener with the full path and a DownloadClickListener with the name and the path.
 * Those listeners reach back into this adapter for its context and fileList, and DownloadThread
 * uses a path's index in fileList to address the download.
 */
package com.util.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.guanxu.technology.ls_drone.R;

import java.util.ArrayList;
import java.util.List;

public class RemoteVideoAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	List<String> paths = null;
	Context context = null;
	private final String sdVideoDir = "/WiFiUFO/UFO_Video_SD/";
	List<String> fileList = null;

	public  RemoteVideoAdapter(
			 Context context,  List<String> paths) {
		super();
		this.context = context;
		 this.inflater = LayoutInflater.from(context);
		 this.paths = paths;

		 fileList = new ArrayList<String>();

		 // Copied one element at a time, so later changes to the caller's list do not reach
		 // fileList.
		 for (int i = 0; i < paths.size(); i++) {
			 fileList.add(i, paths.get(i));
		}
	}

	@Override
	public int getCount() {
		return paths != null ? paths.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public String getPath(int position) {
		return paths == null ? null : paths.get(position);
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		VideoItemHolder videoItemHolder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.child_remote_video_list, null);

			videoItemHolder = new VideoItemHolder();

			videoItemHolder.thumbnail = (ImageView) convertView
					.findViewById(R.id.thumbnail);
			videoItemHolder.fileName = (TextView) convertView
					.findViewById(R.id.file_name);
			videoItemHolder.deleteButton = (ImageView) convertView
					.findViewById(R.id.delete);
			videoItemHolder.downloadButton = (ImageView) convertView
					.findViewById(R.id.download);

			convertView.setTag(videoItemHolder);
		} else {
			videoItemHolder = (VideoItemHolder) convertView.getTag();
		}

		// Reset on every bind so a recycled row always shows the placeholder.
		videoItemHolder.thumbnail.setImageResource(R.drawable.mediabg);

		String path = paths.get(position);
		// lastIndexOf returns -1 when there is no slash, so start becomes 0 and the whole path is
		// kept; /a/b.avi gives b.avi.
		int start = path.lastIndexOf('/') + 1;
		String fileName = path.substring(start);
		videoItemHolder.fileName.setText(fileName);

		videoItemHolder.deleteButton.setOnClickListener(new DeleteClickListener(
				this,path));
		videoItemHolder.downloadButton.setOnClickListener(
				new  DownloadClickListener(this,fileName,path));

		return convertView;
	}

	public final class VideoItemHolder {
		public ImageView thumbnail;
		public TextView fileName;
		public ImageView deleteButton;
		public ImageView downloadButton;
	}

}
