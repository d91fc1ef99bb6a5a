/*
 * Shows a two-column grid of 30 game tiles. Tapping a tile hands its item to Util.setPlayGame and
 * opens DetailsActi, with an interstitial ad shown in between when one is ready. onCreateView
 * builds the ad, the fixed list and the adapter. The inner MyAdapter and its ViewHolder fill each
 * tile and attach the tap handler, which uses the fragment's mInterstitialAd. Whichever path a tap
 * takes, the item is stored before any navigation, so DetailsActi can read it in its onCreate.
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

public class AllFrag extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Only filled when the fragment was built through newInstance. Main2Acti's pager uses the
     * plain constructor, so there getArguments() is null and both stay null.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Created in onCreateView and shared with the tile click handler, which shows it if it has
     * loaded; its listener reloads it on close so a later tap can show a fresh one.
     */
    private InterstitialAd mInterstitialAd;

    public AllFrag() {
        // Required empty public constructor
    }

    /**
     * Puts both values in the argument Bundle rather than in fields, because the framework keeps
     * the arguments when it recreates the fragment through the empty constructor; onCreate reads
     * them back from there.
     */
    public static AllFrag newInstance(String param1, String param2) {
        AllFrag fragment = new AllFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards fragments created without newInstance, whose argument Bundle is null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_all, container, false);

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // A load is requested at once so an ad may be ready by the first tile tap; until
        // isLoaded() is true, taps go straight to DetailsActi.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            // The tap handler only shows the ad after storing the chosen game, so closing the ad
            // completes that navigation: it requests the next ad, then opens DetailsActi.
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Intent intent = new Intent(getActivity(), DetailsActi.class);
                getActivity().startActivity(intent);
            }
        });

        RecyclerView rv = v.findViewById(R.id.rv);
        // The grid's own size does not change with its contents, so item changes can skip
        // re-measuring the RecyclerView.
        rv.setHasFixedSize(true);

        // Two columns, so the 30 entries below lay out as 15 rows, with entries 0 and 1 in the
        // first row.
        GridLayoutManager llm = new GridLayoutManager(getActivity(),2);
        rv.setLayoutManager(llm);

        // Each entry holds a display name, a page address, a one-letter flag and the drawable id
        // shown on the tile; list order is grid order.
        List<PlayG> data = new ArrayList<>();
        data.add(new PlayG("Princesses Christmas Card Decoration","https://www.yiv.com/games/Princesses-Christmas-Card-Decoration/index.html","y",R.drawable.game1));
        data.add(new PlayG("Princesses Night Movie Party","https://www.babygames.com/games/Princesses-Night-Movie-Party/index.html","y",R.drawable.game2));
        data.add(new PlayG("Disney Princess Dress Store","https://www.yiv.com/games/Disney-Princess-Dress-Store/index.html","n",R.drawable.game3));
        data.add(new PlayG("Frozen Elsa Birth Caring","https://www.yiv.com/games/Frozen-Elsa-Birth-Caring/index.html","n",R.drawable.game4));
        data.add(new PlayG("ElsaS Romantic Date","https://www.yiv.com/games/Elsa-S-Romantic-Date/index.html","n",R.drawable.game5));
        data.add(new PlayG("Barbie Princesses Dress Up","https://www.yiv.com/games/Barbie-Princesses-Dress-Up/index.html","n",R.drawable.game6));
        data.add(new PlayG("Frozen Elsa Modern Fashion","https://www.yiv.com/games/Frozen-Elsa-Modern-Fashion/index.html","n",R.drawable.game7));
        data.add(new PlayG("Mommy Barbie Go Shopping","https://www.yiv.com/games/Mommy-Barbie-Go-Shopping/index.html","n",R.drawable.game8));
        data.add(new PlayG("Elsa Garden Tools","https://www.yiv.com/games/Elsa-Garden-Tools/index.html","n",R.drawable.game9));
        data.add(new PlayG("Frozen And Ariel Wedding","https://www.yiv.com/games/Frozen-And-Ariel-Wedding/index.html","n",R.drawable.game10));
        data.add(new PlayG("Princess Midnight Party","https://www.yiv.com/games/Princess-Midnight-Party/index.html","n",R.drawable.game11));
        data.add(new PlayG("Elsa Wedding Design","https://www.yiv.com/games/Elsa-Wedding-Design/index.html","y",R.drawable.game12));
        data.add(new PlayG("Elsa Job Dress Up","https://www.yiv.com/games/Elsa-Job-Dress-Up/index.html","n",R.drawable.game13));
        data.add(new PlayG("Elsa-Dressing-Room","https://www.yiv.com/games/Elsa-Dressing-Room/index.html","n",R.drawable.game14));
        data.add(new PlayG("Iphone-6-Repair","https://www.yiv.com/games/Iphone-6-Repair/index.html","n",R.drawable.game15));
        data.add(new PlayG("Spongebob Doctor","https://www.yiv.com/games/Spongebob-Doctor/index.html","y",R.drawable.game16));
        data.add(new PlayG("Barbie-Selfie-Make-Up","https://www.yiv.com/games/Barbie-Selfie-Make-Up/index.html","n",R.drawable.game17));
        data.add(new PlayG("Rapunzel-Princess-Wedding-Dress","https://www.yiv.com/games/Rapunzel-Princess-Wedding-Dress/index.html","n",R.drawable.game18));
        data.add(new PlayG("Elsa-And-Anna-Wedding-Party","https://www.yiv.com/games/Elsa-And-Anna-Wedding-Party/index.html","n",R.drawable.game19));
        data.add(new PlayG("Elsa-Make-Christmas-Gift","https://www.yiv.com/games/Elsa-Make-Christmas-Gift/index.html","y",R.drawable.game20));
        data.add(new PlayG("Monster-High-Princess-Fashion-Mix","https://www.yiv.com/games/Monster-High-Princess-Fashion-Mix/index.html","n",R.drawable.game21));
        data.add(new PlayG("Frozen-College-Makeover","https://www.yiv.com/games/Frozen-College-Makeover/index.html","y",R.drawable.game22));
        data.add(new PlayG("My-Pet-Spa","https://www.yiv.com/games/My-Pet-Spa/index.html","y",R.drawable.game23));
        data.add(new PlayG("Barbie-Beauty-Bath","https://www.yiv.com/games/Barbie-Beauty-Bath/index.html","n",R.drawable.game24));
        data.add(new PlayG("Sofia-And-Friends-Jigsaw-Puzzle","https://www.yiv.com/games/Sofia-And-Friends-Jigsaw-Puzzle/index.html","y",R.drawable.game25));
        data.add(new PlayG("Super-Car-Wash","https://www.yiv.com/games/Super-Car-Wash/index.html","n",R.drawable.game26));
        data.add(new PlayG("Halloween-Candy-Vs-Vampire-Style","https://www.yiv.com/games/Halloween-Candy-Vs-Vampire-Style/index.html","y",R.drawable.game27));
        data.add(new PlayG("Ladybug-Pregnant-Caring","https://www.yiv.com/games/Ladybug-Pregnant-Caring/index.html","n",R.drawable.game28));
        data.add(new PlayG("Ex-Girlfriend-Party","https://www.yiv.com/games/Ex-Girlfriend-Party/index.html","n",R.drawable.game29));
        data.add(new PlayG("Baby-Elsa-Selling-Candy-Day","https://www.yiv.com/games/Baby-Elsa-Selling-Candy-Day/index.html","y",R.drawable.game30));
        
        // The adapter keeps this same list object, so its add and remove change it in place.
        MyAdapter mAdapter = new MyAdapter(data);
        rv.setAdapter(mAdapter);
        return v;
    }


    /**
     * Binds PlayG items to tiles; it is an inner class so the holder and the click handler can
     * reach getActivity() and the fragment's ad.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<PlayG> values;

        /**
         * Changes the list first and then notifies only that slot, so just one tile animates in;
         * position must lie between 0 and the current size or List.add throws.
         */
        public void add(int position, PlayG item) {
            values.add(position, item);
            notifyItemInserted(position);
        }

        /**
         * List first, then notify, so getItemCount already reflects the removal when the grid
         * redraws.
         */
        public void remove(int position) {
            values.remove(position);
            notifyItemRemoved(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public ImageView img;
            public View layout;

            /**
             * Looks up the views once per holder so binding only sets text and image; the font is
             * read from assets each time a holder is created.
             */
            public ViewHolder(View v) {
                super(v);
                layout = v;
                name = v.findViewById(R.id.name);
                Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "zorque.ttf");
                name.setTypeface(face);
                img = v.findViewById(R.id.img);
            }
        }

        public MyAdapter(List<PlayG> myDataset) {
            values = myDataset;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // position is only valid for this bind; the click handler below re-reads the holder's
            // current position instead.
            final String name = values.get(position).getName();
            holder.name.setText(name);

            holder.img.setImageResource(values.get(position).getImg());
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() at tap time picks the item the tile shows now, even
                    // after add or remove have shifted positions since binding.
                    Util.setPlayGame(values.get(holder.getAdapterPosition()));

                    // With an ad ready, it is shown and its onAdClosed opens DetailsActi;
                    // otherwise DetailsActi opens at once.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent intent = new Intent(getActivity(), DetailsActi.class);
                        getActivity().startActivity(intent);
                    }
                }
            });
        }



        @Override
        public int getItemCount() {
            // 30 for the list built in onCreateView, changed by any add or remove calls.
            return values.size();
        }

    }
}
