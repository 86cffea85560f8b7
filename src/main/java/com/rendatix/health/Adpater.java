/*
 * Feeds a RecyclerView from five parallel string lists, inflating one tips_card per row and
 * filling its text fields and thumbnail. The adapter is also the click listener of every row:
 * onClick reads the title, description, video URL and image URL back out of the clicked card's own
 * TextViews and passes them as extras to SingleTips. The lists are indexed by row position, and
 * getItemCount uses IDArray alone, so each other list must be at least as long as IDArray or
 * binding that row throws IndexOutOfBoundsException.
 */
package com.rendatix.health;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

    public class Adpater extends  RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

        ArrayList<String> IDArray = new ArrayList<String>();
        ArrayList<String> TitleArray = new ArrayList<String>();
        ArrayList<String> DescArray = new ArrayList<String>();
        ArrayList<String> URLArray = new ArrayList<String>();
        ArrayList<String> ThumbArray = new ArrayList<String>();
        private Context context;
        private LayoutInflater inflater;

        /**
         * Keeps references to the caller's lists rather than copies, replacing the empty lists
         * from the field initializers.
         */
        public Adpater(ArrayList<String> IDArray, ArrayList<String> TitleArray, ArrayList<String> DescArray, ArrayList<String> URLArray, ArrayList<String> ThumbArray, Context context) {
            this.context = context;

            inflater = LayoutInflater.from(context);

            this.IDArray = IDArray;
            this.TitleArray = TitleArray;
            this.DescArray = DescArray;
            this.URLArray = URLArray;
            this.ThumbArray = ThumbArray;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.tips_card,parent,false);
            MyHolder holder=new MyHolder(view);
            // The listener goes on the card's root view, so the View handed to onClick is that
            // card and the lookups there find this row's TextViews.
            view.setOnClickListener(this);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            //geting position of item in recycler view to set the respective data to views properly
            MyHolder myHolder= (MyHolder) holder;
            myHolder.id.setText(IDArray.get(position));
            myHolder.title.setText(TitleArray.get(position));
            myHolder.desc.setText(DescArray.get(position));
            myHolder.url.setText(URLArray.get(position));
            myHolder.imageurl.setText(ThumbArray.get(position));
            // Glide loads the thumbnail asynchronously from the same string shown in imageurl;
            // because holders are recycled, each bind starts a new load into the holder's
            // ImageView.
            Glide.with(context).load(ThumbArray.get(position)).into(myHolder.thumb);

        }

    @Override
    public void onClick(View view) {

        // Takes the values from the card's views rather than from the lists, so no position is
        // needed; this depends on onBindViewHolder having written all four fields for the row.
        TextView titlev,descv,urlv,imgv;
        titlev=(TextView) view.findViewById(R.id.title);
        descv=(TextView) view.findViewById(R.id.desc);
        urlv=(TextView) view.findViewById(R.id.url);
        imgv=(TextView) view.findViewById(R.id.imageurl);
        CharSequence title=titlev.getText();
        CharSequence desc=descv.getText();
        CharSequence url=urlv.getText();
        CharSequence image=imgv.getText();

        Intent single=new Intent(context,SingleTips.class);
        single.putExtra("title",title);
        single.putExtra("desc",desc);
        // The video URL goes under the key "youtub", so the receiving activity has to read it by
        // that exact key.
        single.putExtra("youtub",url);
        single.putExtra("image",image);
        single.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(single);

    }

    @Override
        public int getItemCount() {
            // Row count comes from IDArray alone; an empty list shows no rows.
            return IDArray.size();
        }

        class MyHolder extends RecyclerView.ViewHolder{

            TextView id;
            TextView title;
            TextView desc;
            TextView url;
            TextView imageurl;
            ImageView thumb;
            public MyHolder(View itemView) {
                super(itemView);
                id=(TextView)itemView.findViewById(R.id.id);
                title=(TextView)itemView.findViewById(R.id.title);
                desc=(TextView)itemView.findViewById(R.id.desc);
                url=(TextView)itemView.findViewById(R.id.url);
                imageurl=(TextView)itemView.findViewById(R.id.imageurl);
                thumb=(ImageView)itemView.findViewById(R.id.thumbnail);

            }
        }



}
