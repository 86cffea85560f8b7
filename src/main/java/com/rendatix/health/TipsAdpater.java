/*
 * Feeds an AdapterView such as a ListView from the same five parallel string lists as Adpater,
 * inflating tips_card rows and reusing them through a tag-held ViewHolder. Each getView call binds
 * the row's text and thumbnail and sets a fresh click listener that reads the row's views back and
 * opens SingleTips with them as extras. Row count and getItem come from IDArray, so the other
 * lists must be at least as long.
 */
package com.rendatix.health;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONObject;

public class TipsAdpater extends BaseAdapter {
    public JSONObject json;

    ArrayList<String> IDArray = new ArrayList<String>();
    ArrayList<String> TitleArray = new ArrayList<String>();
    ArrayList<String> DescArray = new ArrayList<String>();
    ArrayList<String> URLArray = new ArrayList<String>();
    ArrayList<String> ThumbArray = new ArrayList<String>();

    private final LayoutInflater mInflater;

    Context con;

    public TipsAdpater (ArrayList<String> IDArray, ArrayList<String> TitleArray, ArrayList<String> DescArray, ArrayList<String> URLArray, ArrayList<String> ThumbArray , Context context) {
        mInflater = LayoutInflater.from(context);
        this.IDArray = IDArray;
        this.TitleArray = TitleArray;
        this.DescArray = DescArray;
        this.URLArray = URLArray;
        this.ThumbArray = ThumbArray;
        con=context;


    }

    /**
     * Stores none of its arguments: the lists stay empty, so getCount returns 0 and the adapter
     * reports no rows.
     */
    public TipsAdpater (ArrayList<String> idArray, ArrayList<String> titleArray, ArrayList<String> descArray, ArrayList<String> urlArray, ArrayList<String> thumbArray, Class<Tip> tipClass) {
        mInflater = null;
    }

    @Override
    public int getCount() {
        return IDArray.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns the row's ID string, while getItemId is simply the position.
        return IDArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means nothing to recycle: inflate a card with no parent, look its
        // views up once and keep them in a ViewHolder stored as the view's tag; a recycled view
        // gets its holder back from the tag and skips the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tips_card, null);
            holder = new ViewHolder();

            holder.id = (TextView) convertView.findViewById(R.id.id);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.desc = (TextView) convertView.findViewById(R.id.desc);
            holder.url = (TextView) convertView.findViewById(R.id.url);
            holder.imageurl = (TextView) convertView.findViewById(R.id.imageurl);
            holder.thumb = (ImageView) convertView.findViewById(R.id.thumbnail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.id.setText(IDArray.get(position));
        holder.title.setText(TitleArray.get(position));
        holder.desc.setText(DescArray.get(position));
        holder.url.setText(URLArray.get(position));
        holder.imageurl.setText(ThumbArray.get(position));
        Glide.with(con).load(ThumbArray.get(position)).into(holder.thumb);

        // A new listener replaces the previous one on every bind; since it reads values from the
        // clicked view rather than capturing the position, a recycled row opens the data it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView titlev,descv,urlv,imgv;
                titlev=(TextView) v.findViewById(R.id.title);
                descv=(TextView) v.findViewById(R.id.desc);
                urlv=(TextView) v.findViewById(R.id.url);
                imgv=(TextView) v.findViewById(R.id.imageurl);
                CharSequence title=titlev.getText();
                CharSequence desc=descv.getText();
                CharSequence url=urlv.getText();
                CharSequence image=imgv.getText();

                Intent single=new Intent(con,SingleTips.class);
                single.putExtra("title",title);
                single.putExtra("desc",desc);
                single.putExtra("youtub",url);
                single.putExtra("image",image);
                single.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                con.startActivity(single);

            }
        });

        return convertView;

    }

    private class ViewHolder {
        TextView id;
        TextView title;
        TextView desc;
        TextView url;
        TextView imageurl;
        ImageView thumb;
    }
}
