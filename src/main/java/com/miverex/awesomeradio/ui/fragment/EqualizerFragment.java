/*
 * Builds an equalizer screen over one libVLC MediaPlayer.Equalizer: a slider per band, a preset
 * dropdown, a preamp knob, and an on/off switch taken from the host activity's view tree. Every
 * control edits the field mEqualizer, and while the switch is on each edit is pushed to Player;
 * turning it off hands Player null. The view is built once and the same root is returned on later
 * calls. onPause stores the equalizer (null when off) and the preset index in Preferences, and the
 * next build reads both back.
 */
package com.miverex.awesomeradio.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.miverex.awesomeradio.Player;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.R;
import com.miverex.awesomeradio.data.event.StubEvent;
import com.miverex.awesomeradio.databinding.FragmentEqualizerBinding;
import com.miverex.awesomeradio.ui.view.equalizer.CircleBarIn;
import com.miverex.awesomeradio.ui.view.equalizer.EqPopup;
import com.miverex.awesomeradio.ui.view.equalizer.EqSeekBarContainer;
import com.miverex.awesomeradio.util.Screen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.videolan.libvlc.MediaPlayer;

public class EqualizerFragment extends AbsFragment {

    private FragmentEqualizerBinding mBind;
    /**
     * Set from libVLC in onCreateView; updateCurrentSpinner walks this many children of layoutEqs.
     */
    private int mBandCount;
    private EqPopup mEqPopup;
    /**
     * Index into libVLC's preset list, matching the order of the popup's entries.
     */
    private int mCurrentEqualizerPos;
    /**
     * Replaced by a new instance whenever a preset is picked; the listeners read the field, not a
     * captured copy, so they edit whichever instance is current.
     */
    private MediaPlayer.Equalizer mEqualizer = null;
    /**
     * Starts true only when Preferences returned a saved equalizer.
     */
    private boolean mIsEqualizerEnabled;
    /**
     * Lives in the activity's view tree, not in this fragment's layout.
     */
    private ImageView mEqSwitcher;


    public EqualizerFragment(){
        setHasOptionsMenu(true);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    // EventBus refuses to register a class without a subscriber method.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StubEvent event) {
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater){
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){

        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        EqualizerFragment fragment = this;

        // Built only on the first call, so returning to the fragment keeps the existing controls
        // and state.
        if(mBind== null){
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_equalizer, container, false);

            // Needs a non-null container whose root view holds menu_right_custom.
            mEqSwitcher = container.getRootView().findViewById(R.id.menu_right_custom);


            // onPause saves null when the switch is off, so a saved value means the equalizer was
            // on; otherwise a default equalizer is made and the switch starts off.
            mEqualizer= Preferences.getEqualizer();
            mIsEqualizerEnabled= (mEqualizer!=null);
            if(mEqualizer==null){
                mEqualizer= MediaPlayer.Equalizer.create();
            }

            mEqPopup=new EqPopup(getActivity());
            String[] arr=generateGenreArray();
            if(arr!=null && arr.length>0){
                mEqPopup.adapter.addArray(arr);
            }

            mBandCount= MediaPlayer.Equalizer.getBandCount();
            // A picked preset replaces the whole equalizer with libVLC's preset values.
            mEqPopup.onClickListener= (pos)->{
                mCurrentEqualizerPos=pos;
                updateCurrentSpinner();
            };
            mBind.ivSpinner.setOnClickListener((v)->{
                // Space below the spinner's parent: for a 1920 px screen, parent at y 600 and a
                // 168 px toolbar, maxHeight is 1152; the popup then drops the spinner height and 4
                // dp from that.
                int maxHeight= (int) (Screen.getHeight() -((View)mBind.ivSpinner.getParent()).getY()-Screen.getToolBarHeight());

                mEqPopup.setWidth(mBind.ivSpinner.getWidth()+Screen.dp(48));
                mEqPopup.setHeight(maxHeight-mBind.ivSpinner.getHeight()-Screen.dp(4));

                mEqPopup.showAsDropDown(mBind.ivSpinner, 0, -maxHeight);
            });

            for(int i=0; i<mBandCount; i++){
                float band=MediaPlayer.Equalizer.getBandFrequency(i);

                // One slider per band, each given weight 1 below so the sliders split the row's
                // width evenly.
                EqSeekBarContainer barContainer=new EqSeekBarContainer(getActivity(), band);
                barContainer.setValue(mEqualizer.getAmp(i));

                // The lambda needs an effectively final copy of the band index.
                int finalI=i;
                barContainer.setListener((amp)->{
                    mEqualizer.setAmp(finalI, amp);
                    if(mIsEqualizerEnabled){
                        Player.getInstance().setEqualizer(mEqualizer);
                    }
                });

                mBind.layoutEqs.addView(barContainer);
                barContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            // Posted, so the saved preset's label and band values are applied after this method
            // returns; updateCurrentSpinner rebuilds mEqualizer from that preset.
            mCurrentEqualizerPos= Preferences.getEqualizerPreset();
            mBind.tvSpinner.post(()->{
                fragment.updateCurrentSpinner();
            });




            // The outer ring stays hidden until the switch is on.
            mBind.cbOut.init();
            mBind.cbOut.invalidate();
            mBind.cbOut.setVisibility(View.INVISIBLE);

            mBind.cbIn.setBmp(CircleBarIn.f2022a);


            // knob angle 50..310 maps to preamp -20..20 dB
            mBind.cbIn.setOnChangeListener(()->{
                float degree=fragment.mBind.cbIn.getDegree();
                fragment.mBind.cbOut.setDegree(degree);

                // Worked values: 180° gives (130 × 40 / 260) − 20 = 0 dB, 310° gives 20 dB, and
                // 100° gives −12.3, which the cast truncates to −12.
                float db=(degree-50f)*(20f-(-20f))/(310-50f)+(-20f);
                fragment.mEqualizer.setPreAmp((int)db);
                if(mIsEqualizerEnabled){
                    Player.getInstance().setEqualizer(mEqualizer);
                }
            });
            // Inverse of the knob mapping: preamp −20 gives 50°, 0 gives 180°, 20 gives 310°.
            int degree=(int)(((float)mEqualizer.getPreAmp()-(-20F))*(310-50f)/(20F-(-20F))+50F);
            mBind.cbOut.setDegree(degree);
            mBind.cbIn.setDegree(degree);


            // Applies the starting on/off state to Player, the switch icon and the knob.
            updateEqualizerState();



            // Each tap flips the flag and reapplies it everywhere, including Player.
            mEqSwitcher.setOnClickListener((v)->{
                mIsEqualizerEnabled=!mIsEqualizerEnabled;

                updateEqualizerState();
            });
        }

        return mBind.getRoot();
    }

    /**
     * Sets the label, swaps in the preset's equalizer and moves each slider to its band value;
     * Player gets the new instance only on the next slider, knob or switch change.
     */
    private void updateCurrentSpinner(){
        mBind.tvSpinner.setText(getStrGenreByName(MediaPlayer.Equalizer.getPresetName(mCurrentEqualizerPos)));

        mEqualizer=MediaPlayer.Equalizer.createFromPreset(mCurrentEqualizerPos);
        for(int j=0; j<mBandCount;j++){
            EqSeekBarContainer container=((EqSeekBarContainer)mBind.layoutEqs.getChildAt(j));
            // getChildAt returns null for an index past the last child.
            if(container!=null){
                container.setValue(mEqualizer.getAmp(j));
            }
        }
    }

    private void updateEqualizerState(){
        // null tells Player to play without an equalizer.
        Player.getInstance().setEqualizer(mIsEqualizerEnabled?mEqualizer:null);

        if(mIsEqualizerEnabled){
            mEqSwitcher.setImageResource(R.drawable.eq_on);
            mBind.cbOut.setVisibility(View.VISIBLE);
            mBind.cbIn.setBmp(CircleBarIn.f2023b);
        }else{
            mEqSwitcher.setImageResource(R.drawable.eq_off);
            mBind.cbOut.setVisibility(View.INVISIBLE);
            mBind.cbIn.setBmp(CircleBarIn.f2022a);
        }

        mBind.cbIn.setEnable(mIsEqualizerEnabled);
    }

    @Override
    public void onPause(){
        // Storing null records the off state; the preset index is kept either way.
        if(mIsEqualizerEnabled){
            Preferences.saveEqualizer(mEqualizer, mCurrentEqualizerPos);
        }else{
            Preferences.saveEqualizer(null, mCurrentEqualizerPos);
        }

        super.onPause();
    }

    @Override
    public void onDestroy(){
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }


    /**
     * Returns null when libVLC reports no presets, and the caller then adds nothing. Index i
     * matches the libVLC preset index that the popup's pos later feeds to createFromPreset.
     */
    private String[] generateGenreArray(){
        int count=MediaPlayer.Equalizer.getPresetCount();
        if(count<=0){
            return null;
        }
        String[] arr=new String[count];
        for(int i=0;i<count;i++){
            arr[i]=getStrGenreByName(MediaPlayer.Equalizer.getPresetName(i));
        }
        return arr;
    }

    /**
     * Maps libVLC's English preset names to localized strings; any other name yields null.
     */
    private  String getStrGenreByName(String name){
        switch (name){
            case "Flat":return getString(R.string.presets_flat);
            case "Large Hall":return getString(R.string.presets_large_hall);
            case "Pop":return getString(R.string.presets_pop);
            case "Techno":return getString(R.string.presets_techno);
            case "Full bass":return getString(R.string.presets_full_bass);
            case "Soft rock":return getString(R.string.presets_soft_rock);
            case "Classical":return getString(R.string.presets_classical);
            case "Soft":return getString(R.string.presets_soft);
            case "Dance":return getString(R.string.presets_dance);
            case "Full bass and treble":return getString(R.string.presets_full_bass_and_treble);
            case "Rock":return getString(R.string.presets_rock);
            case "Ska":return getString(R.string.presets_ska);
            case "Full treble":return getString(R.string.presets_full_treble);
            case "Live":return getString(R.string.presets_live);
            case "Club":return getString(R.string.presets_club);
            case "Party":return getString(R.string.presets_party);
            case "Reggae":return getString(R.string.presets_reggae);
            case "Headphones":return getString(R.string.presets_headphones);
        }

        return null;
    }


}
