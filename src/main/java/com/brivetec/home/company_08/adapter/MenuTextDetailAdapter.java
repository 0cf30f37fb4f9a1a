/*
 * Renders HomeModel items as detail rows made of an optional text block and an image.
 * makeSpannable turns text marked with <b>...</b> tags into plain text with bold spans over the
 * tagged parts. Images come from a drawable resource id or from an asset path. Asset images become
 * tappable and open MenuGambarDetailActivity with that path.
 */
package com.brivetec.home.company_08.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brivetec.home.company_08.MenuGambarDetailActivity;
import com.brivetec.home.company_08.R;
import com.brivetec.home.company_08.localData.CustomTypefaceSpan;
import com.brivetec.home.company_08.model.HomeModel;
import com.brivetec.home.company_08.model.MenuModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MenuTextDetailAdapter extends BaseAdapter<HomeModel, MenuTextDetailAdapter.ViewHolder> {

    private final OnItemClickListener mListener;
    private Activity context;
    private Integer selectedPosition = 0;

    public MenuTextDetailAdapter(Activity context, OnItemClickListener listener) {
        this.mListener = listener;
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_menu_text_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final HomeModel item = getItem(viewHolder.getAdapterPosition());

        // A null text hides the text view, while an empty string still shows it.
        if (item.getText() != null) {
            viewHolder.tvText.setVisibility(View.VISIBLE);
            // The delimiter strings must match the literal tags in the pattern, because
            // makeSpannable strips them by length.
            viewHolder.tvText.setText(makeSpannable(item.getText(), "<b>(.+?)</b>", "<b>", "</b>"));
        } else {
            viewHolder.tvText.setVisibility(View.GONE);
        }

        if (item.getUrl().equals("")) {
            viewHolder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, item.getImage()));
            // Clearing the listener stops a recycled holder from opening an image it showed
            // earlier.
            viewHolder.ivImage.setOnClickListener(null);
        } else {
            InputStream inputStream = null;
            try {
                inputStream = context.getAssets().open(item.getUrl());
                Drawable d = Drawable.createFromStream(inputStream, null);
                viewHolder.ivImage.setImageDrawable(d);
                inputStream.close();
                viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, MenuGambarDetailActivity.class);
                        // Only the asset path is passed, under the "image" key, not the decoded
                        // drawable.
                        intent.putExtra("image", item.getUrl());
                        context.startActivity(intent);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks the regex matches in order and builds the result piece by piece. Text between matches
     * is copied unchanged, and the inside of each match is copied without its delimiters and
     * marked bold. For example, "Hi <b>bold</b> end" gives "Hi bold end", with a bold span over
     * indexes 3 to 7. With no match, the loop is skipped and appendTail appends the whole text
     * once.
     */
    public SpannableStringBuilder makeSpannable(String text, String regex, String startDelim, String endDelim) {

        StringBuffer sb = new StringBuffer();
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);
        // The lazy .+? in the pattern passed from onBindViewHolder keeps two tagged parts on one
        // line separate. "<b></b>" does not match, because at least one character is needed, so it
        // stays as literal text.
        while (m.find()) {
            // sb is cleared each time, so only the segment since the previous match is appended to
            // ssb.
            sb.setLength(0);
            String temp = m.group();
            // For "<b>bold</b>", of length 11, this keeps substring(3, 7), which is "bold".
            temp = temp.substring(startDelim.length(), temp.length() - endDelim.length());
            // quoteReplacement makes any $ or \ in the tagged text literal instead of a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(temp));
            ssb.append(sb.toString());
            // The bold text is the last thing appended, so its span starts temp.length()
            // characters before the end.
            int start = ssb.length() - temp.length();
            int end = ssb.length();
            ssb.setSpan(new CustomTypefaceSpan("", Typeface.DEFAULT_BOLD), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sb.setLength(0);
        m.appendTail(sb);
        ssb.append(sb.toString());

        return ssb;
    }

    public int getSelectedItem() {
        return selectedPosition;
    }

    public void setSelectedItem(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvText)
        TextView tvText;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvText = itemView.findViewById(R.id.tvText);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, MenuModel contentModel);
    }
}
