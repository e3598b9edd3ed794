/*
 * Supplies rows for a list of scores, reusing recycled row views through a holder kept in each
 * row's tag so child views are looked up once per row. Each row shows a rank number derived from
 * its position, the score value, and the score's language image and background. The language image
 * is shown only when the adapter was built to display it.
 */
package com.aurelhubert.truecolor.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.model.Score;

import java.util.List;

/**
 * Adapter to show the list of scores.
 */
public class RankingAdapter extends BaseAdapter
{

	private Context context;
	private LayoutInflater inflater;
	private List<Score> scores;
	/**
	 * Fixed at construction; decides whether each row's language image is visible or removed from
	 * the layout.
	 */
	private boolean needToDisplayLanguage = false;
	
	public RankingAdapter(Context context, List<Score> scores, boolean needToDisplayLanguage)
	{
		this.context = context;
		this.scores = scores;
		this.needToDisplayLanguage = needToDisplayLanguage;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return scores.size();
	}

	@Override
	public Score getItem(int position)
	{
		return scores.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, so an id stays tied to a score only while the list
		// itself is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final Score score = getItem(position);
		
		ViewHolder holder;
		if(convertView==null)
		{
			// With no parent given, the layout attributes on the row layout's root element are not
			// applied.
			convertView = inflater.inflate(R.layout.list_item_ranking, null);
			
			holder = new ViewHolder();
			holder.ranking = (TextView)convertView.findViewById(R.id.list_item_ranking_number);
			holder.score = (TextView)convertView.findViewById(R.id.list_item_ranking_value);
			holder.language = (ImageView)convertView.findViewById(R.id.list_item_ranking_language);
			
			// Storing the holder on the row lets a recycled row skip the findViewById lookups and
			// take the else branch instead.
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
		}
		
		// Ranks are offset by two from the position: position 0 shows #2 in silver, position 1
		// shows #3 in bronze, and every later row, such as position 5 shown as #7, uses dark blue.
		holder.ranking.setTextColor((position+2)==2 ? context.getResources().getColor(R.color.silver) : ((position+2)==3 ? context.getResources().getColor(R.color.bronze) : context.getResources().getColor(R.color.dark_blue)));
		holder.ranking.setText("#"+(position+2));
		holder.score.setText(String.valueOf(score.value));
		
		holder.language.setImageDrawable(score.getLanguageImage(context));
		// setBackground exists only from API 16, so older devices use the deprecated
		// setBackgroundDrawable instead.
		if(Build.VERSION.SDK_INT < 16)
		{
			holder.language.setBackgroundDrawable(score.getBackground(context));
		}
		else
		{
			holder.language.setBackground(score.getBackground(context));
		}
		// GONE rather than INVISIBLE, so a hidden image takes no room in the row; it is set on
		// every bind because a recycled row keeps its previous visibility.
		holder.language.setVisibility(needToDisplayLanguage ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/**
	 * Holds one row's child views and is stored as that row's tag.
	 */
	private class ViewHolder
	{
		TextView ranking;
		TextView score;
		ImageView language;
	}
}
