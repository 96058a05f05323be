package app.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import in.ralvevia.achal.satyanusaranbengali.R;

/**
 * Pager over parallel arrays; captions must have at least as many entries as imageIds.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public String[] captions;
    public int[] imageIds;
    public LayoutInflater inflater;
    // constructor
    // we will initialize our contexts and instance data
    public ImagePagerAdapter(Context context,int[] imageIds,String[] captions){
        this.context=context;
        this.imageIds=imageIds;
        this.captions=captions;
        inflater =(LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return imageIds.length;
    }
    @Override
    public boolean isViewFromObject(View view,Object object) {
        // Each page root must be a RelativeLayout, or the cast throws. The match is by identity
        // with the view returned from instantiateItem.
        return view== ((RelativeLayout) object);

    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView=inflater.inflate(R.layout.item,container,false);
        ImageView imageView=itemView.findViewById(R.id.imageView);
        TextView caption=itemView.findViewById(R.id.myImageViewText);
        imageView.setImageResource(imageIds[position]);
        caption.setText(captions[position]);

        // we will add the view to the container
        container.addView(itemView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown 1-based: position 0 reads "you clicked image 1".
                Toast.makeText(context,"you clicked image " +(position+1),Toast.LENGTH_LONG).show();
            }
        });

        return itemView;
    }
    @Override
    public void destroyItem(ViewGroup container,int position,Object object) {
        // remove the page's view from the container
        container.removeView(((RelativeLayout)object));
    }
}
