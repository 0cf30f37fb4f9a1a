/*
 * Shows a detail screen with a toolbar whose up arrow closes it, a vertical list holding one
 * picture entry, a fixed description text and a banner. onCreate reads the "index" extra into
 * menuId, defaulting to 1. Setup runs in a fixed order: the description view is found before the
 * list is built, because building the list also writes the description text.
 */
package com.brivetec.home.company_08;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brivetec.home.company_08.adapter.MenuTextDetailAdapter;
import com.brivetec.home.company_08.components.BaseActivity;
import com.brivetec.home.company_08.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class MenuTextDetailActivity extends BaseActivity {

    public Toolbar toolbar;
    TextView textView;
    private MenuTextDetailAdapter adapter;
    private int menuId = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_menu_text_detail);
        // Must be assigned before setupRecyclerView, because getData writes the description into
        // this view.
        textView = findViewById(R.id.tvDesc);
        setupNavigation();
        menuId = getIntent().getIntExtra("index", 1);
        setupRecyclerView();
        setupBanner();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in setupNavigation, and finishing returns to
        // the screen that opened this one.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The click listener is empty, so tapping a row does nothing.
        adapter = new MenuTextDetailAdapter(this, (itemView, index, data) -> {
        });
        recyclerView.setAdapter(adapter);
        adapter.setItems(getData());
    }

    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above has
        // installed it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Returns a one-entry list built from the home drawable, and sets the description text as a
     * side effect.
     */
    private List<HomeModel> getData() {
        List<HomeModel> data = new ArrayList<>();
        data.add(new HomeModel(R.drawable.home));
        textView.setText("SSSS ROLL");

        return data;
    }
}
