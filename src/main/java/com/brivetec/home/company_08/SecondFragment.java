/*
 * Lists menus and opens MenuTextDetailActivity for the tapped menu. The list comes from
 * LocalDataSource, or from MenuModel defaults that are saved on first use, and is then filtered by
 * Constants settings. Unlocked menus open directly, with an interstitial ad on every
 * numberOfClickForAds-th tap. Locked menus offer a reward video, and a finished reward unlocks the
 * menu, saves the list and opens the detail. selectedMenu, menuId and data are shared by the click
 * handler and the reward paths, so a tap must come before any reward completes.
 */
package com.brivetec.home.company_08;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_08.adapter.Menu2Adapter;
import com.brivetec.home.company_08.components.BaseFragment;
import com.brivetec.home.company_08.constants.Constants;
import com.brivetec.home.company_08.localData.LocalDataSource;
import com.brivetec.home.company_08.model.MenuModel;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends BaseFragment {

    private Menu2Adapter adapter;
    /**
     * The menu tapped last; the reward paths unlock this one.
     */
    MenuModel selectedMenu;
    /**
     * Counts taps on unlocked menus since the last interstitial.
     */
    int numberOfClick = 0;
    /**
     * -1 means no menu has been tapped yet, and toDetail ignores it.
     */
    private int menuId = -1;
    /**
     * Full stored list. The adapter shows the same objects, so unlocking selectedMenu changes this
     * list before it is saved.
     */
    List<MenuModel> data;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.second_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // For reward type 2, completion is noticed on return through finishWatch, which is cleared
        // first so the unlock and the navigation run once.
        if (Constants.rewardType == 2) {
            if (finishWatch) {
                finishWatch = false;
                selectedMenu.setUnlock(true);
                LocalDataSource.setMenu2(data);
                adapter.notifyDataSetChanged();
                toDetail(menuId);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reward callback: marks the tapped menu unlocked, saves the whole list, redraws the rows
        // and opens the detail.
        initiateReward(() -> {
            selectedMenu.setUnlock(true);
            LocalDataSource.setMenu2(data);
            adapter.notifyDataSetChanged();
            toDetail(menuId);
        });
        initiateInters(() -> toDetail(menuId));
        setupBanner();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Menu2Adapter(getActivity(), (itemView, index, menu) -> {
            selectedMenu = menu;
            menuId = menu.getId();
            if (menu.isUnlock()) {
                numberOfClick++;
                // With numberOfClickForAds at 3, the third unlocked tap shows the interstitial,
                // which then opens the detail; the counter starts again at 0.
                if (numberOfClick == Constants.numberOfClickForAds) {
                    showIntersAds(() -> toDetail(menuId));
                    numberOfClick = 0;
                } else {
                    toDetail(menuId);
                }
            } else {
                // A locked menu asks whether to watch a reward video, and the unlock happens only
                // through the reward paths.
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.reward_video_dialog)
                        .setPositiveButton(android.R.string.yes,
                                (dialog, which) -> showRewardAds(getContext()))
                        .setNegativeButton(android.R.string.no,
                                (dialog, which) -> {
                                })
                        .setNegativeButton(android.R.string.no, null)
                        .show();
            }
        });
        recyclerView.setAdapter(adapter);
        data = new ArrayList<>();
        // A stored list wins, so unlocks survive; otherwise the defaults are built and saved for
        // later visits.
        if (LocalDataSource.getMenu2() != null) {
            data = LocalDataSource.getMenu2();
        } else {
            data = new MenuModel().getMenus2();
            LocalDataSource.setMenu2(data);

        }
        adapter.setItems(filterData(data));
        adapter.notifyDataSetChanged();

    }

    /**
     * With showLockedMenu 3, items are unlocked in place (only non-ad items when nativeType is 0).
     * With 2, only unlocked items are kept. nativeType 0 then drops ad items. Example: A unlocked,
     * B locked, C an unlocked ad item, with showLockedMenu 2 and nativeType 0, gives just A.
     */
    private List<MenuModel> filterData(List<MenuModel> data) {
        if (Constants.showLockedMenu == 3) {
            for (int i = 0; i < data.size(); i++) {
                if (Constants.nativeType == 0) {
                    if (!data.get(i).isAds()) {
                        data.get(i).setUnlock(true);
                    }
                } else {
                    data.get(i).setUnlock(true);
                }
            }
        } else if (Constants.showLockedMenu == 2) {
            List<MenuModel> newData = new ArrayList<>();
            for (MenuModel item : data) {
                if (item.isUnlock()) {
                    newData.add(item);
                }
            }

            data = newData;
        }

        if (Constants.nativeType == 0) {

            List<MenuModel> newData = new ArrayList<>();
            for (MenuModel item : data) {
                if (!item.isAds()) {
                    newData.add(item);
                }
            }

            data = newData;
        }
        return data;
    }

    private void toDetail(int menuId) {
        if (menuId==-1){
            return;
        }
        Intent intent = new Intent(getActivity(), MenuTextDetailActivity.class);
        // MenuTextDetailActivity reads this "index" extra, defaulting to 1.
        intent.putExtra("index", menuId);
        startActivity(intent);
    }
}
