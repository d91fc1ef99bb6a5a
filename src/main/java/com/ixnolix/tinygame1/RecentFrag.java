/*
 * Builds a scrollable two-column grid of thirty hard-coded game entries and routes taps toward
 * DetailsActi. onCreateView inflates the layout, creates an interstitial ad and starts it loading,
 * then fills the list and hands it to the inner MyAdapter. When a tile's image is tapped, the
 * adapter records that game in Util's static field. It then either shows the loaded ad, whose
 * close callback opens DetailsActi and requests the next ad, or opens DetailsActi at once. The ad
 * object is a fragment field shared by the close callback and every tile's click handler.
 */
package com.ixnolix.tinygame1;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the games as a two-column grid; tapping a game shows an interstitial ad
 * (when one is loaded) and then opens the details screen.
 */
public class RecentFrag extends Fragment {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Together with ARG_PARAM1, these are the bundle keys newInstance writes and onCreate reads
     * back, so both sides must use the same key.
     */
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    /**
     * Recreated on every onCreateView, and read by both the click handlers and the close callback,
     * so they all use the latest ad object.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * Puts the two strings in the arguments bundle instead of setting fields, because the
     * framework keeps a fragment's arguments when it recreates the fragment; onCreate copies them
     * out from there.
     */
    public static RecentFrag newInstance(String param1, String param2) {
        RecentFrag fragment = new RecentFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The framework calls this no-argument constructor when it recreates the fragment, so it sets
     * nothing; values come only through the arguments bundle.
     */
    public RecentFrag() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent when the fragment was built with the plain constructor, and the two
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v= inflater.inflate(R.layout.fragment_recent, container, false);
        // The ad is built on the host activity, so this needs the fragment to be attached. Loading
        // starts immediately so that an ad may be ready by the first tap.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            // Only this callback does any work. It requests a fresh ad so a later tap can show
            // one, then opens the details screen that the tap postponed while the ad was up.
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Intent intent=new Intent(getActivity(),DetailsActi.class);
                getActivity().startActivity(intent);
                // Code to be executed when the interstitial ad is closed.
            }
        });

        RecyclerView rv = v.findViewById(R.id.rv);
        // The grid's own size doesn't depend on how many items it holds, which lets RecyclerView
        // skip re-measuring itself when items are inserted or removed.
        rv.setHasFixedSize(true);

        // use a two-column grid layout manager
        GridLayoutManager llm=new GridLayoutManager(getActivity(),2);
        rv.setLayoutManager(llm);



        // List order is display order. With two spans, entry i sits in row i / 2 and column i % 2,
        // so index 5 lands in row 2, right column, counting from 0. The last argument of each
        // entry is the drawable shown as its tile image.
        List<PlayG> data=new ArrayList<>();
        data.add(new PlayG("Princesses Christmas Card Decoration", "https://www.yiv.com/games/Princesses-Christmas-Card-Decoration/index.html", "y",R.drawable.game1));
        data.add(new PlayG("Princesses Night Movie Party", "https://www.babygames.com/games/Princesses-Night-Movie-Party/index.html", "y", R.drawable.game2));
        data.add(new PlayG("Disney Princess Dress Store", "https://www.yiv.com/games/Disney-Princess-Dress-Store/index.html", "y", R.drawable.game3));
        data.add(new PlayG("Frozen Elsa Birth Caring", "https://www.yiv.com/games/Frozen-Elsa-Birth-Caring/index.html", "y", R.drawable.game4));
        data.add(new PlayG("ElsaS Romantic Date", "https://www.yiv.com/games/Elsa-S-Romantic-Date/index.html", "y", R.drawable.game5));
        data.add(new PlayG("Barbie Princesses Dress Up", "https://www.yiv.com/games/Barbie-Princesses-Dress-Up/index.html", "y", R.drawable.game6));
        data.add(new PlayG("Frozen Elsa Modern Fashion", "https://www.yiv.com/games/Frozen-Elsa-Modern-Fashion/index.html", "y", R.drawable.game7));
        data.add(new PlayG("Mommy Barbie Go Shopping", "https://www.yiv.com/games/Mommy-Barbie-Go-Shopping/index.html", "y", R.drawable.game8));
        data.add(new PlayG("Elsa Garden Tools", "https://www.yiv.com/games/Elsa-Garden-Tools/index.html", "y", R.drawable.game9));
        data.add(new PlayG("Frozen And Ariel Wedding", "https://www.yiv.com/games/Frozen-And-Ariel-Wedding/index.html", "y", R.drawable.game10));
        data.add(new PlayG("Princess Midnight Party", "https://www.yiv.com/games/Princess-Midnight-Party/index.html", "y", R.drawable.game11));
        data.add(new PlayG("Elsa Wedding Design", "https://www.yiv.com/games/Elsa-Wedding-Design/index.html", "y", R.drawable.game12));
        data.add(new PlayG("Elsa Job Dress Up", "https://www.yiv.com/games/Elsa-Job-Dress-Up/index.html", "y", R.drawable.game13));
        data.add(new PlayG("Elsa-Dressing-Room", "https://www.yiv.com/games/Elsa-Dressing-Room/index.html", "y", R.drawable.game14));
        data.add(new PlayG("Iphone-6-Repair", "https://www.yiv.com/games/Iphone-6-Repair/index.html", "y", R.drawable.game15));
        data.add(new PlayG("Spongebob Doctor", "https://www.yiv.com/games/Spongebob-Doctor/index.html", "y", R.drawable.game16));
        data.add(new PlayG("Barbie-Selfie-Make-Up", "https://www.yiv.com/games/Barbie-Selfie-Make-Up/index.html", "y", R.drawable.game17));
        data.add(new PlayG("Rapunzel-Princess-Wedding-Dress", "https://www.yiv.com/games/Rapunzel-Princess-Wedding-Dress/index.html", "y", R.drawable.game18));
        data.add(new PlayG("Elsa-And-Anna-Wedding-Party", "https://www.yiv.com/games/Elsa-And-Anna-Wedding-Party/index.html", "y", R.drawable.game19));
        data.add(new PlayG("Elsa-Make-Christmas-Gift", "https://www.yiv.com/games/Elsa-Make-Christmas-Gift/index.html", "y", R.drawable.game20));
        data.add(new PlayG("Monster-High-Princess-Fashion-Mix", "https://www.yiv.com/games/Monster-High-Princess-Fashion-Mix/index.html", "y", R.drawable.game21));
        data.add(new PlayG("Frozen-College-Makeover", "https://www.yiv.com/games/Frozen-College-Makeover/index.html", "y", R.drawable.game22));
        data.add(new PlayG("My-Pet-Spa", "https://www.yiv.com/games/My-Pet-Spa/index.html", "y", R.drawable.game23));
        data.add(new PlayG("Barbie-Beauty-Bath", "https://www.yiv.com/games/Barbie-Beauty-Bath/index.html", "y", R.drawable.game24));
        data.add(new PlayG("Sofia-And-Friends-Jigsaw-Puzzle", "https://www.yiv.com/games/Sofia-And-Friends-Jigsaw-Puzzle/index.html", "y", R.drawable.game25));
        data.add(new PlayG("Super-Car-Wash", "https://www.yiv.com/games/Super-Car-Wash/index.html", "y", R.drawable.game26));
        data.add(new PlayG("Halloween-Candy-Vs-Vampire-Style", "https://www.yiv.com/games/Halloween-Candy-Vs-Vampire-Style/index.html", "y", R.drawable.game27));
        data.add(new PlayG("Ladybug-Pregnant-Caring", "https://www.yiv.com/games/Ladybug-Pregnant-Caring/index.html", "y", R.drawable.game28));
        data.add(new PlayG("Ex-Girlfriend-Party", "https://www.yiv.com/games/Ex-Girlfriend-Party/index.html", "y", R.drawable.game29));
        data.add(new PlayG("Baby-Elsa-Selling-Candy-Day", "https://www.yiv.com/games/Baby-Elsa-Selling-Candy-Day/index.html", "y", R.drawable.game30));



        // The adapter keeps this same list object, so its add and remove change it in place.
        MyAdapter mAdapter = new MyAdapter(data);
        // set the adapter object to the RecyclerView
        rv.setAdapter(mAdapter);



        return v;
    }
    /**
     * Turns each PlayG into a tile showing its name and image, and wires the tap that records the
     * game and moves on. It is an inner class so it can reach getActivity() and mInterstitialAd.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<PlayG> values;

        /**
         * Inserts at position, shifting that item and every later one up by one, and notifies only
         * that insertion so the grid animates it instead of redrawing all tiles. position must be
         * between 0 and the current size.
         */
        public void add(int position, PlayG item) {
            values.add(position, item);
            notifyItemInserted(position);
        }

        /**
         * Items after the removed one move down one position. A tap reads its tile's current
         * position, so it still picks that tile's game.
         */
        public void remove(int position) {
            values.remove(position);
            notifyItemRemoved(position);
        }

        public MyAdapter(List<PlayG> myDataset) {
            this.values= myDataset;}



        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
            // Passing false leaves attaching to RecyclerView; the parent is given only so the item
            // layout's size parameters resolve against the grid.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // This runs again each time a holder is reused for another position, so the text, the
            // image and the click listener are all reset here, replacing the previous item's.
            String name = values.get(position).getName();
            holder.name.setText(name);
            holder.img.setImageResource(values.get(position).getImg());

            // Only the image takes taps; touching the name does nothing.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The game is stored before the branch so that both paths below, and the ad's
                    // close callback later, reach DetailsActi with it already set.
                    Util.setPlayGame(values.get(holder.getAdapterPosition()));
                    // If no ad has loaded yet, or the load failed, the details screen opens at
                    // once instead.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent intent=new Intent(getActivity(),DetailsActi.class);
                        getActivity().startActivity(intent);}

                }
            });


        }





        @Override
        public int getItemCount() {
            // The number of tiles follows the list size, and an empty list shows an empty grid.
            return values.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public ImageView img;
            public View layout;



            /**
             * This runs once per created holder, not per bind, so the font asset is loaded only
             * when RecyclerView needs a new view. Reused tiles keep their font, and only the name
             * text uses it.
             */
            public ViewHolder(View v) {
                super(v);
                layout = v;
                name = v.findViewById(R.id.name);
                Typeface face=Typeface.createFromAsset(getActivity().getAssets(), "zorque.ttf");
                name.setTypeface(face);
                img=v.findViewById(R.id.img);


            }
        }
    }
}
