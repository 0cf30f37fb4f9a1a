/*
 * Shows a HomeModel image in a zoomable subsampling view with a close button whose clicks go to a
 * PhotoDelegate. The model and delegate come from the constructor. When the system rebuilds the
 * fragment, they come from the "data" argument and the host activity. The view decodes the
 * drawable resource or asset itself, picked by whether the url is empty.
 */
package com.brivetec.home.company_08.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.brivetec.home.company_08.PhotoDelegate;
import com.brivetec.home.company_08.R;
import com.brivetec.home.company_08.model.HomeModel;

public class PhotoFragment extends Fragment {

    private HomeModel model;
    /**
     * Receives the close click. It is not stored in the arguments, so after a rebuild it has to be
     * recovered from the activity.
     */
    PhotoDelegate delegate;

    /**
     * Used when the system rebuilds this fragment; the model then comes from the arguments and
     * the delegate is the host activity.
     */
    public PhotoFragment() {
        super();
    }

    public PhotoFragment(HomeModel model, PhotoDelegate delegate) {
        super();
        this.model = model;
        this.delegate = delegate;
        Bundle bdl = new Bundle();
        bdl.putSerializable("data", model);
        setArguments(bdl);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (model == null) {
            model = (HomeModel) getArguments().getSerializable("data");
            // The host activity must implement PhotoDelegate, otherwise this cast throws
            // ClassCastException.
            delegate = (PhotoDelegate) getActivity();
        }

        SubsamplingScaleImageView photoView = view.findViewById(R.id.photoView);
        ImageView closeBtn = view.findViewById(R.id.closeBtn);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onClickClose();
            }
        });

        if (model.getUrl().equals("")){
            photoView.setImage(ImageSource.resource(model.getImage()));
        }else {
            // Given an asset path, the library reads the file itself, so no stream is opened or
            // closed here.
            photoView.setImage(ImageSource.asset(model.getUrl()));
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_photo_layout, container, false);
    }
}
