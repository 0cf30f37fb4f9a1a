/*
 * Shows TextViewModel items as a title above a description. The description is parsed as HTML, and
 * its links can be tapped. The title view is hidden for an empty title. makeSpannable offers the
 * same tag-to-bold conversion as MenuTextDetailAdapter, taking the text, a pattern and its two
 * delimiter strings.
 */
package com.brivetec.home.company_08.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brivetec.home.company_08.R;
import com.brivetec.home.company_08.localData.CustomTypefaceSpan;
import com.brivetec.home.company_08.model.MenuModel;
import com.brivetec.home.company_08.model.TextViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewListAdapter extends BaseAdapter<TextViewModel, TextViewListAdapter.ViewHolder> {

    private final OnItemClickListener mListener;
    private Activity context;
    private Integer selectedPosition = 0;

    public TextViewListAdapter(Activity context, OnItemClickListener listener) {
        this.mListener = listener;
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_textview_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final TextViewModel item = getItem(viewHolder.getAdapterPosition());

        // getTitle() must not be null, since equals is called on it. An empty title hides the
        // view, though its text is still set below.
        if (item.getTitle().equals("")) {
            viewHolder.tvTitle.setVisibility(View.GONE);
        } else {
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
        }

        // LinkMovementMethod makes taps on the link spans that Html.fromHtml builds from anchor
        // tags open those links. Without it, links are drawn but do not respond.
        viewHolder.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.tvDesc.setLinksClickable(true);
        // getDesc() must not be null and is parsed again on every bind.
        viewHolder.tvDesc.setText(Html.fromHtml(item.getDesc()));
        viewHolder.tvTitle.setText(item.getTitle());
    }

    /**
     * Copies the text between matches unchanged and each match without its delimiters, then marks
     * that inside bold. For example, "<b>a</b>b" with "<b>(.+?)</b>" gives "ab", with bold over
     * index 0 to 1. Here the match "<b>a</b>" has length 8, so substring(3, 4) is "a", and "b" is
     * added by appendTail.
     */
    public SpannableStringBuilder makeSpannable(String text, String regex, String startDelim, String endDelim) {

        StringBuffer sb = new StringBuffer();
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);
        while (m.find()) {
            sb.setLength(0);
            String temp = m.group();
            // Each match must begin with startDelim and end with endDelim. A match shorter than
            // both delimiters together makes substring throw.
            temp = temp.substring(startDelim.length(), temp.length() - endDelim.length());
            m.appendReplacement(sb, Matcher.quoteReplacement(temp));
            ssb.append(sb.toString());
            // The bold part is the last text appended, so its span runs from temp.length() before
            // the end to the end.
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
        // A null stored here makes getSelectedItem throw NullPointerException on unboxing.
        this.selectedPosition = selectedPosition;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesc)
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, MenuModel contentModel);
    }
}
