/*
 * Shows one image page of a slideshow. newInstance packs a HomeModel, a position and a translation
 * flag into the fragment arguments, and onViewCreated reads them back after onCreateView has
 * inflated the layout. The image comes either from a drawable resource id or from an asset file
 * path, chosen by whether the model's url is empty.
 */
package com.brivetec.home.company_08.fragment;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivetec.home.company_08.R;
import com.brivetec.home.company_08.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class FragmentSlideShow extends Fragment {

    private HomeModel model;
    private int position;
    private boolean setTranslation;

    /**
     * A factory rather than a constructor, so the values live only in the arguments Bundle and
     * survive the system recreating the fragment.
     */
    public static final FragmentSlideShow newInstance(HomeModel model, int position, boolean setTranslation){
        FragmentSlideShow f = new FragmentSlideShow();
        Bundle bdl = new Bundle(2);
        bdl.putInt("position",position);
        bdl.putSerializable("data",model);
        bdl.putBoolean("setTranslation", setTranslation);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null){
            if (getArguments().getSerializable("data") != null){
                model = (HomeModel)getArguments().getSerializable("data");
            }
        }

        // A stored position of -1 leaves the field at its default of 0.
        if (getArguments().getInt("position") != -1){
            position = getArguments().getInt("position");
        }

        setTranslation = getArguments().getBoolean("setTranslation");

        ImageView ivHome = view.findViewById(R.id.ivImage);

        // Shifts the page left by its width times its position; with a width of 1080 and position
        // 2 the view moves to -2160.
        if (setTranslation){
            view.setTranslationX(view.getWidth()*-1*position);
        }

        // An empty url means the model carries a drawable resource id instead of an asset path.
        if (model.getUrl().equals("")){
            ivHome.setImageDrawable(ContextCompat.getDrawable(getContext(),model.getImage()));
        }else {
            try {
                AssetManager am = getContext().getAssets();
                InputStream ims = am.open(model.getUrl());
                Drawable d = Drawable.createFromStream(ims, null);
                ivHome.setImageDrawable(d);
                ims.close();
            } catch (IOException e){
                Log.e("errorImage", "= "+e.getMessage());
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slideshow, container, false);
    }

}
