/*
 * Shows a list of Language objects in a ListView, each row holding the flag image and display
 * name. Positions map straight onto the held list.
 */
package com.aurelhubert.truecolor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.model.Language;

import java.util.List;

/**
 * Adapter to show the list of languages, each with its flag.
 */
public class LanguageAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private List<Language> languages;

	public LanguageAdapter(Context context, List<Language> languages)
	{
		// The list reference is kept as given, so later changes to it must be followed by
		// notifying the adapter.
		this.languages = languages;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return languages.size();
	}

	@Override
	public Language getItem(int position)
	{
		return languages.get(position);
	}

	/**
	 * Same as getItem; LanguagesTest uses it to find a language by position.
	 */
	public Language getLanguage(int position)
	{
		return getItem(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, so ids follow the list order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Rows scrolled off come back as convertView and are reused, so only new rows are
		// inflated; both fields are set every time, so a reused row shows its new language.
		if (convertView == null)
		{
			// Inflated without a parent, so the layout parameters of the row's root are not
			// applied.
			convertView = inflater.inflate(R.layout.list_item_language, null);
		}
		Language language = getItem(position);
		((ImageView) convertView.findViewById(R.id.list_item_language_flag)).setImageResource(language.resource);
		((TextView) convertView.findViewById(R.id.list_item_language_name)).setText(language.displayName);
		return convertView;
	}
}
