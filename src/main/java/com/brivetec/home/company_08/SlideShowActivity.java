/*
 * Plays a slideshow of the pictures in the assets folder slideshow/<index>, one ViewPager page per
 * picture. A CountDownTimer ticks every intervalPerImage ms and moves one page per tick. A 0–100
 * seek bar with previous/next buttons maps onto the page index. currentPage, totalPage, isPlay and
 * onDrag are shared by the listeners, the timer and the lifecycle methods. The timer is cancelled
 * in onPause and onBackPressed, and onResume restarts it while isPlay is still set.
 */
package com.brivetec.home.company_08;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.brivetec.home.company_08.adapter.SlideShowAdapter;
import com.brivetec.home.company_08.components.BaseActivity;
import com.brivetec.home.company_08.components.DepthPageTransformer;
import com.brivetec.home.company_08.components.ViewPagerScroller;
import com.brivetec.home.company_08.components.ZoomOutPageTransformer;
import com.brivetec.home.company_08.fragment.FragmentSlideShow;
import com.brivetec.home.company_08.model.HomeModel;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlideShowActivity extends BaseActivity {

    ProgressBar progressBar;
    /**
     * Milliseconds per page and also the tick interval, so 40 pages make a 6000 ms run.
     */
    private int intervalPerImage = 150;
    private boolean autoRepeat = false;
    private boolean isPlay = false;
    private int counter = 1;
    private int position = 1;
    /**
     * Below 1, pressing play starts a full-length run of totalPage * intervalPerImage.
     */
    private long resumeFromMillis = 0;
    private int totalPage = 0;
    ViewPager viewPager;
    CountDownTimer countDownTimer;
    int i = 0;
    /**
     * 2 selects the zoom-out transformer, 3 the depth transformer (also passed to each page), and
     * any other value no transformer.
     */
    private int animationSlideStyle = 1;
    ImageButton btnPlay;
    private int jumpValue = 1;
    /**
     * True while the user holds the seek bar. Only then do progress changes move pages, and timer
     * ticks are skipped.
     */
    private Boolean onDrag = false;
    ImageButton btnNext;
    ImageButton btnPrevious;
    SeekBar seekBar;
    /**
     * Page index shared by the seek bar, the buttons and the timer. The timer lets it reach
     * totalPage before wrapping it to 0.
     */
    int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow);
        ImageView imageView = findViewById(R.id.closeBtn);
        btnPlay = findViewById(R.id.btnPlay);
        seekBar = findViewById(R.id.seekBar);
        btnNext = findViewById(R.id.btnNext);
        btnPrevious = findViewById(R.id.btnPrevious);
        // Folder number of the slideshow, defaulting to 1.
        position = getIntent().getIntExtra("index", 1);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing cancels the timer but keeps the current page, so the next play continues
                // from there.
                if (isPlay) {
                    if (countDownTimer != null) {
                        btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this,
                                R.drawable.play_button));
                        isPlay = false;
                        countDownTimer.cancel();
                    }
                } else if (totalPage > 0) {
                    // With no pages nothing plays. Progress 100 means the end was reached, so
                    // playback restarts from the beginning.
                    if (seekBar.getProgress() == 100) {
                        seekBar.setProgress(0);
                    }
                    btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this,
                            R.drawable.pause_button));
                    // A fresh start covers every page, e.g. 40 pages give a 6000 ms timer.
                    if (resumeFromMillis < 1) {
                        setupTimer(totalPage * intervalPerImage);

                    } else {
                        setupTimer(resumeFromMillis - intervalPerImage);
                    }
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onDrag) {
                    // Maps percent to page, e.g. progress 50 with 40 pages gives page 20, and
                    // progress 100 gives 40, which equals totalPage.
                    double pageValue = (double) progress / 100 * totalPage;
                    currentPage = (int) pageValue;
                    onSeekBarValueChange(currentPage);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onDrag = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onDrag = false;
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step is 5% of the page count and at least one page, so 40 pages step by 2.
                // The compound assignment truncates the sum back to int.
                double step = Math.max(1, totalPage * 0.05);
                currentPage += step;
                // Progress is the percent of pages passed, e.g. page 10 of 40 gives 25.
                int sProgress = (int) ((double) currentPage / totalPage * 100);
                seekBar.setProgress(sProgress);
                onSeekBarValueChange(currentPage);
            }
        });
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double step = Math.max(1, totalPage * 0.05);
                // Clamps at the first page instead of going negative, e.g. page 1 with a step of 2
                // goes to 0.
                if (currentPage < step) {
                    currentPage = 0;
                } else {
                    currentPage -= step;
                }
                int sProgress = (int) ((double) currentPage / totalPage * 100);
                seekBar.setProgress(sProgress);
                onSeekBarValueChange(currentPage);
            }
        });
        // The title extra is optional, and without it the layout's own title text stays.
        if (getIntent().getStringExtra("title") != null) {
            TextView textView = findViewById(R.id.tvTitle);
            textView.setText(getIntent().getStringExtra("title"));
        }
        imageView.setOnClickListener(view -> onBackPressed());
        setupViewPager();
        setupBanner();
        // Keeps the display awake while the slideshow is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void onSeekBarValueChange(int currentPage) {
        Log.e("onSeekBarValueChange", "Value " + currentPage);
        viewPager.setCurrentItem(currentPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPlay) {
            // resumeFromMillis is 0 here, so the duration is negative and start() runs onFinish at
            // once, which starts a full-length run.
            setupTimer(resumeFromMillis - intervalPerImage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPlay is left set, so onResume restarts playback.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    private void setupViewPager() {
        viewPager = findViewById(R.id.viewPager);
        // Consumes every touch so pages cannot be swiped. Only the seek bar, its step buttons and
        // the timer change pages.
        viewPager.setOnTouchListener((v, e) -> true);
        try {
            // Swap the pager's private scroller for a custom one via reflection
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            Log.e("TAG", "error of change scroller ", e);
        }
        if (animationSlideStyle == 2) {
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        } else if (animationSlideStyle == 3) {
            viewPager.setPageTransformer(true, new DepthPageTransformer());
        }
        progressBar = findViewById(R.id.progressBar);
        List<FragmentSlideShow> newData = new ArrayList<>();
        List<HomeModel> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // Each page gets its picture, its index and whether the depth style is active.
            newData.add(FragmentSlideShow.newInstance(data.get(i), i, animationSlideStyle == 3));
        }
        SlideShowAdapter adapter = new SlideShowAdapter(getSupportFragmentManager(), newData);
        viewPager.setAdapter(adapter);
        // totalPage is 0 until this runs, and while it is 0 the play button does nothing.
        totalPage = newData.size();

    }

    /**
     * Marks playback on and replaces any running timer with a new one that ticks every
     * intervalPerImage ms. Each tick not skipped by a drag moves one page.
     */
    private void setupTimer(long millisecondInFuture) {
        isPlay = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millisecondInFuture, intervalPerImage) {
            @Override
            public void onTick(long l) {

                if (onDrag) {
                    return;
                }
                // Past the last page the index wraps to 0. Without autoRepeat, playback stops and
                // the play icon returns. With autoRepeat, the bar is reset and the next tick
                // starts again from the first page.
                if (currentPage >= totalPage) {
                    currentPage = 0;
                    if (autoRepeat) {
                        seekBar.setProgress(0);
                    } else {
                        isPlay = false;
                        btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this,
                                R.drawable.play_button));
                        countDownTimer.cancel();
                    }

                } else {
                    currentPage++;
                    int sProgress = (int) ((double) currentPage / totalPage * 100);
                    seekBar.setProgress(sProgress);
                    onSeekBarValueChange(currentPage);
                }
            }

            @Override
            public void onFinish() {
                // When a run ends, a new full-length run starts, so playback continues until the
                // end check or a pause stops it.
                setupTimer(totalPage * intervalPerImage);
            }
        };
        // Started after the assignment: with no time left, start() runs onFinish at once, and
        // the timer that onFinish sets up must be the one the field keeps, or pause can't stop it.
        countDownTimer.start();

    }

    private List<HomeModel> getData() {
        List<HomeModel> data = new ArrayList<>();
        // One page per picture in this slideshow's assets folder, in name order.
        String folder = "slideshow/" + position;
        try {
            String[] names = getAssets().list(folder);
            // Sorting fixes the page order by file name, since the asset list order is not relied
            // upon.
            Arrays.sort(names);
            for (String name : names) {
                data.add(new HomeModel(folder + "/" + name));
            }
        } catch (IOException e) {
            Log.e("getData", "no pictures in " + folder, e);
        }

        return data;
    }

    @Override
    public void onBackPressed() {
        // Stops the timer so no ticks touch this screen's views after it is left.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onBackPressed();

    }
}
