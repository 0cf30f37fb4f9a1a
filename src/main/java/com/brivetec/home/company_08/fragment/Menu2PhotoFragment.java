/*
 * Displays a single HomeModel image in the layout's photo view. The image is loaded from a
 * drawable resource when the url is empty and otherwise from the asset path in the url. The model
 * reaches onViewCreated straight from the constructor field. After the system rebuilds the
 * fragment with the no-argument constructor, it comes from the "data" argument instead.
 */
package com.brivetec.home.company_08.fragment;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

public class Menu2PhotoFragment extends Fragment {

    /**
     * Null after a system rebuild until onViewCreated restores it from the arguments.
     */
    private HomeModel model;

    /**
     * Used when the system rebuilds this fragment; the model then comes from the arguments.
     */
    public Menu2PhotoFragment() {
        super();
    }

    /**
     * The model is kept in this field and in the fragment arguments.
     */
    public Menu2PhotoFragment(HomeModel model) {
        super();
        this.model = model;
        Bundle bdl = new Bundle();
        bdl.putSerializable("data", model);
        setArguments(bdl);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a rebuilt instance lacks the field, so the arguments are read just in that case.
        if (model == null) {
            model = (HomeModel) getArguments().getSerializable("data");
        }

        ImageView photoView = view.findViewById(R.id.photoView);

        if (model.getUrl().equals("")){
            photoView.setImageDrawable(ContextCompat.getDrawable(getContext(),model.getImage()));
        }else {
            try {
                AssetManager am = getContext().getAssets();
                // The url is a path relative to the app's assets, opened through AssetManager.
                InputStream ims = am.open(model.getUrl());
                Drawable d = Drawable.createFromStream(ims, null);
                photoView.setImageDrawable(d);
                ims.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu2_photo, container, false);
    }
}
