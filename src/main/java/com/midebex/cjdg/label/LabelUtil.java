/*
 * Places label tag views inside a container, and converts tag views to and from JSON. The addItem
 * overloads turn a fractional position (0..1 of width and height) into pixel margins, then add a
 * fresh left-pointing PictureTagView. Two overloads also attach a click listener that reports the
 * tag's LabelTagModel. tagSumMapToJsonStr flattens keyed tag views into a LabListSum for Gson.
 * jsonArryToList reads such arrays back element by element.
 */
package com.midebex.cjdg.label;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.midebex.cjdg.callback.LabelClickCallBack;
import com.midebex.cjdg.labbean.LabelTagModel;
import com.midebex.cjdg.view.PictureTagView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class LabelUtil {
	/**
	 * Created lazily by the synchronized getInstance, so concurrent first calls share one
	 * instance.
	 */
	private static LabelUtil labelUtil;

	private LabelUtil() {
	}

	public static synchronized LabelUtil getInstance() {
		if (labelUtil == null) {
			labelUtil = new LabelUtil();
		}
		return labelUtil;
	}

	public void addLabel(LabelModel model) {
		if (model != null && model.getPictureTagLayout() != null) {
			model.getPictureTagLayout().addItem(model.getStartX(),
					model.getStartY(),
					model.getDrawableRes(), model.getDescribeInfor());
		}
	}

	/**
	 * Returns size new empty entities; zero or a negative size gives an empty list.
	 */
	public List<LabelTagViewSumEntity> getLabelSumEntityList(int size) {
		List<LabelTagViewSumEntity> listSum = new ArrayList<LabelTagViewSumEntity>();
		for (int i = 0; i < size; i++) {
			listSum.add(new LabelTagViewSumEntity());
		}
		return listSum;
	}

	/**
	 * Only non-null map values produce an entry, in the map's iteration order. These entries fill
	 * infor and set marginLeft to 0, but leave tagName unset, unlike
	 * LabelTagViewSumEntity.getLabesList.
	 */
	public String tagSumMapToJsonStr(Map<String, LabelTagViewSumEntity> tagViewSumMap) {
		LabListSum labListSumGson = new LabListSum();

		Set<Map.Entry<String, LabelTagViewSumEntity>> set = tagViewSumMap.entrySet();
		List<SingleLabelTagListEntity> listSum = new ArrayList<SingleLabelTagListEntity>();

		for (Map.Entry<String, LabelTagViewSumEntity> entry : set) {
			String key = entry.getKey();
			LabelTagViewSumEntity value = entry.getValue();

			if (value != null) {
				List<PictureTagView> listTag = value.getListTag();
				int num = listTag.size();
				List<SingleLabelTagEntity> listLabel = new ArrayList<SingleLabelTagEntity>();
				for (int i = 0; i < num; i++) {
					PictureTagView picView = listTag.get(i);
					SingleLabelTagEntity entity = new SingleLabelTagEntity();
					entity.setInfor(picView.getDescribeInfor());
					entity.setCoordX(picView.getScalX() + "");
					entity.setCoordY(picView.getScalY() + "");
					entity.setMarginLeft(0);
					entity.setTagId(picView.getTagid());
					entity.setTagType(picView.getTagType());
					entity.setRefID(picView.getRefID());
					listLabel.add(entity);
				}
				SingleLabelTagListEntity singleLabelTagEntitySum = new SingleLabelTagListEntity();
				singleLabelTagEntitySum.setTagKey(key);
				singleLabelTagEntitySum.setListlabelTagEntity(listLabel);
				listSum.add(singleLabelTagEntitySum);
			}
		}
		labListSumGson.setTagLists(listSum);
		Gson gson = new Gson();
		return gson.toJson(labListSumGson);
	}

	/**
	 * Parses object.toString() as a JSON array and maps each element to t with Gson. Any failure,
	 * such as a non-object element, ends parsing and returns only the items read so far, possibly
	 * none.
	 */
	public ArrayList<?> jsonArryToList(Object object, Class<?> t) {
		JSONArray array;
		ArrayList<Object> result = new ArrayList<Object>();
		try {
			array = new JSONArray(object.toString());
			int length = array.length();
			Gson gson = new Gson();
			for (int j = 0; j < length; j++) {
				JSONObject jo = array.getJSONObject(j);
				result.add(gson.fromJson(jo.toString(), t));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public void addItem(SingleLabelTagEntity itemLabel, int clentroW, int clentroH,
			Context mContext, ViewGroup clentro) {
		// Every tag is created pointing left, whichever side of the container it lands on.
		PictureTagView tagView = new PictureTagView(mContext, PictureTagView.Direction.Left);
		tagView.setDescribeInfor(itemLabel, itemLabel.getTagType());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		float scalX = itemLabel.getCoordX();
		float scalY = itemLabel.getCoordY();

		// Margins are fractions times container size, e.g. scalX 0.7 with width 1000 gives 700,
		// which is past 500, so leftMargin becomes 700 minus the view width.
		float marginLeft = scalX * clentroW;
		float marginTop = scalY * clentroH;
		// Tags in the right half end at their point, so they stay inside the container
		if (marginLeft > clentroW * 0.5) {
			params.leftMargin = (int) marginLeft - PictureTagView.getViewWidth();
		} else {
			params.leftMargin = (int) marginLeft;
		}
		// The int cast truncates, then the top is clamped: with height 800, view height 60 and
		// scalY 0.95, 760 + 60 exceeds 800, so topMargin becomes 740.
		params.topMargin = (int) marginTop;
		if (params.topMargin < 0) {
			params.topMargin = 0;
		} else if (params.topMargin + PictureTagView.getViewHeight() > clentroH) {
			params.topMargin = clentroH - PictureTagView.getViewHeight();
		}
		clentro.addView(tagView, params);
	}

	/**
	 * 新建标签复写
	 * 
	 * @param clentroW
	 * @param clentroH
	 * @param mContext
	 * @param viewj
	 * @param clentro
	 */
	public void addItem(int clentroW, int clentroH,
			Context mContext, PictureTagView viewj, ViewGroup clentro) {

		// Copies the source view's fractional position onto the new view, so later getScalX and
		// getScalY reads on it match where it was placed.
		PictureTagView tagView = new PictureTagView(mContext, PictureTagView.Direction.Left);
		tagView.setScalX(viewj.getScalX());
		tagView.setScalY(viewj.getScalY());

		tagView.setDescribeInfor(viewj.getLabelTagModel(), viewj.getTagType());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		float scalX = viewj.getScalX();
		float scalY = viewj.getScalY();

		float marginLeft = scalX * clentroW;
		float marginTop = scalY * clentroH;
		// Same right-half shift and vertical clamp as the SingleLabelTagEntity overload.
		if (marginLeft > clentroW * 0.5) {
			params.leftMargin = (int) marginLeft - PictureTagView.getViewWidth();
		} else {
			params.leftMargin = (int) marginLeft;
		}
		params.topMargin = (int) marginTop;
		if (params.topMargin < 0) {
			params.topMargin = 0;
		} else if (params.topMargin + PictureTagView.getViewHeight() > clentroH) {
			params.topMargin = clentroH - PictureTagView.getViewHeight();
		}
		clentro.addView(tagView, params);
	}

	/**
	 * 新建标签复写
	 * 
	 * @param clentroW
	 * @param clentroH
	 * @param mContext
	 * @param viewj
	 * @param clentro
	 * @param labelClickCallBack
	 */
	public void addItem(int clentroW, int clentroH,
			Context mContext, PictureTagView viewj, ViewGroup clentro, final LabelClickCallBack labelClickCallBack) {

		PictureTagView tagView = new PictureTagView(mContext, PictureTagView.Direction.Left);
		tagView.setScalX(viewj.getScalX());
		tagView.setScalY(viewj.getScalY());

		tagView.setDescribeInfor(viewj.getLabelTagModel(), viewj.getTagType());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		float scalX = viewj.getScalX();
		float scalY = viewj.getScalY();

		float marginLeft = scalX * clentroW;
		float marginTop = scalY * clentroH;
		if (marginLeft > clentroW * 0.5) {
			params.leftMargin = (int) marginLeft - PictureTagView.getViewWidth();
		} else {
			params.leftMargin = (int) marginLeft;
		}
		params.topMargin = (int) marginTop;
		if (params.topMargin < 0) {
			params.topMargin = 0;
		} else if (params.topMargin + PictureTagView.getViewHeight() > clentroH) {
			params.topMargin = clentroH - PictureTagView.getViewHeight();
		}
		// The model is read once when the tag is added, so every click reports that same
		// LabelTagModel instance.
		final LabelTagModel ltm = viewj.getLabelTagModel();
		tagView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				labelClickCallBack.onLabelClick(v, ltm);
			}
		});
		clentro.addView(tagView, params);
	}
	
	/**
	 * 新建标签复写
	 * 
	 * @param itemLabel
	 * @param clentroW
	 * @param clentroH
	 * @param mContext
	 * @param clentro
	 * @param labelClickCallBack
	 */
	public void addItem(SingleLabelTagEntity itemLabel, int clentroW, int clentroH,
			Context mContext, ViewGroup clentro, final LabelClickCallBack labelClickCallBack) {
		// Same placement as the first overload, plus a click listener.
		PictureTagView tagView = new PictureTagView(mContext, PictureTagView.Direction.Left);
		tagView.setDescribeInfor(itemLabel, itemLabel.getTagType());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		float scalX = itemLabel.getCoordX();
		float scalY = itemLabel.getCoordY();
		float marginLeft = scalX * clentroW;
		float marginTop = scalY * clentroH;
		if (marginLeft > clentroW * 0.5) {
			params.leftMargin = (int) marginLeft - PictureTagView.getViewWidth();
		} else {
			params.leftMargin = (int) marginLeft;
		}
		params.topMargin = (int) marginTop;
		if (params.topMargin < 0) {
			params.topMargin = 0;
		} else if (params.topMargin + PictureTagView.getViewHeight() > clentroH) {
			params.topMargin = clentroH - PictureTagView.getViewHeight();
		}

		// getLabelTag builds a new LabelTagModel from the entity's fields at add time, so later
		// edits to itemLabel do not reach the click.
		final LabelTagModel ltm = itemLabel.getLabelTag();
		tagView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				labelClickCallBack.onLabelClick(v, ltm);
			}
		});
		clentro.addView(tagView, params);
	}
}
