/*
 * Shows up to eight picture tiles, each backed by an AlbumFile whose bucket name decides how the
 * tile is drawn. One marker value makes the tile an add-picture placeholder, another loads the
 * picture from the server by prefixing CInterface.BASE_URL to its path, and any other value hands
 * the file to the Album loader. Taps on the picture, delete icon and reload icon are passed, with
 * the row position, to whichever of the three listeners is set; with no listener set, that tap
 * does nothing.
 */
package com.bravero.china_r.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bravero.china_r.R;
import com.bravero.china_r.http.CInterface;
import com.bravero.china_r.utils.DisplayUtils;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.List;

public class CameraAdapter extends BaseAdapter {

    private Context context;
    private List<AlbumFile> arrayList;
    /**
     * The listener fields are public and also have setters; each is read at click time, so setting
     * one after the rows are drawn still takes effect.
     */
    public OnImageItemClickListener itemClickListener;
    public OnDeleteImageClickListener deleteImageClickListener;
    public OnRestartClickListener restartClickListener;
    private LayoutInflater layoutInflater;

    public void setRestartClickListener(OnRestartClickListener restartClickListener) {
        this.restartClickListener = restartClickListener;
    }

    public void setDeleteImageClickListener(OnDeleteImageClickListener deleteImageClickListener) {
        this.deleteImageClickListener = deleteImageClickListener;
    }

    /**
     * Picture-tap callback: openPhoto for the placeholder tile, onImageSelect with the row
     * position for any other tile.
     */
    public interface OnImageItemClickListener{
        void openPhoto();
        void onImageSelect(int position);
    }
    public interface OnDeleteImageClickListener{
        void delete(int position);
    }
    public interface OnRestartClickListener{
        void onRestart(int position);
    }
    public CameraAdapter(Context context, List<AlbumFile> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(OnImageItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // Caps the tile count at eight: a list of 10 files shows 8 tiles and a list of 5 shows 5;
        // entries past index 7 are never drawn.
        return arrayList.size() <= 8 ? arrayList.size() : 8;
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView != null && convertView.getTag() == null) {
            holder = (Holder) convertView.getTag();
        } else {
            // Inflates a new tile and caches its views in a Holder stored in the row's tag.
            convertView = layoutInflater.inflate(R.layout.add_image_item, parent, false);

            holder = new Holder();
            holder.mIvShowPicture = (ImageView) convertView.findViewById(R.id.iv_gv_picture);
            holder.mIvDelete = (ImageView) convertView.findViewById(R.id.iv_delete_img);
            holder.mIvReLoad = (ImageView) convertView.findViewById(R.id.iv_reload_btn);
            holder.rl_progress= (RelativeLayout) convertView.findViewById(R.id.rl_progress);
            ViewGroup.LayoutParams params = holder.mIvShowPicture.getLayoutParams();

            // Each picture gets a quarter of the screen width less 30, so four tiles fit per row;
            // a 1080-wide screen gives (1080 - 30) / 4 = 262 by integer division, and the height
            // is set the same so the tile is square.
            params.width = (DisplayUtils.getScreenWidth(context) - 30) / 4;
            params.height = params.width;
            holder.mIvShowPicture.setLayoutParams(params);

            convertView.setTag(holder);
        }

        // Placeholder tile: shows the add-picture image and hides the delete icon and progress
        // area, so the placeholder cannot be deleted.
        if (arrayList.get(position).getBucketName().equals("暂无")) {
            holder.mIvShowPicture.setBackgroundResource(R.mipmap.ic_add_picture);
            holder.mIvDelete.setVisibility(View.GONE);
            holder.rl_progress.setVisibility(View.GONE);
        } else if(arrayList.get(position).getBucketName().equals("获取")){
            // Server-side file: its path is relative, so the base URL is prefixed before loading.
            Album.getAlbumConfig().getAlbumLoader().load(holder.mIvShowPicture,CInterface.BASE_URL+arrayList.get(position).getPath());
        }else {
            Album.getAlbumConfig().getAlbumLoader().load(holder.mIvShowPicture,arrayList.get(position));
        }

            // The delete click is attached on every row, including the placeholder whose icon is
            // hidden; it reports the position captured when the row was bound.
            holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteImageClickListener != null){
                        deleteImageClickListener.delete(position);
                    }
                }
            });
        // Unchecked files have the reload icon hidden, and only checked files get a reload click
        // handler.
        if (!arrayList.get(position).isChecked()){
            holder.mIvReLoad.setVisibility(View.GONE);
        }else {
            holder.mIvReLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (restartClickListener != null){
                        restartClickListener.onRestart(position);
                    }
                }
            });
        }

        // The bucket name is read again when clicked, from the list entry at the bound position.
        holder.mIvShowPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    if (arrayList.get(position).getBucketName().equals("暂无")){
                        itemClickListener.openPhoto();
                    }else {
                        itemClickListener.onImageSelect(position);
                    }
                }
            }
        });
        return convertView;
    }

    class Holder {
        ImageView mIvShowPicture;
        ImageView mIvDelete;
        ImageView mIvReLoad;
        RelativeLayout rl_progress;
    }
}
