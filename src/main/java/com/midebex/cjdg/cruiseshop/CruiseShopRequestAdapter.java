/*
 * Lists users in a RecyclerView for picking, either request users keyed by getSysUserId (dataType
 * 1) or invited people keyed by getInvitedPerson (dataType 0). The selected ids live in the
 * caller's requestContain map, which row clicks change and each bind reads back to set the select
 * flag and icon. Rows whose id is in alreadySelectContain, or which match the logged-in user, are
 * shown as not selectable. Each toggle runs removeOrSelectData, which rebuilds the shared mlist
 * selection from both lists, drops unselected and duplicate entries, and passes it to the
 * CruiseTagCallback. setDataType, the matching list setter and setAlreadySelectContain are all
 * expected before the list is bound.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.info.CruiseInviterBean;
import com.midebex.cjdg.info.CruiseRequestUserBean;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CruiseShopRequestAdapter extends RecyclerView.Adapter<CruiseShopRequestAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CruiseRequestUserBean> listUserBean;
    private List<CruiseInviterBean> listInviterUserBean;
    /**
     * The caller's map, changed in place by clicks; each selected id is stored as both key and
     * value, and it is what every bind uses to decide the select flag.
     */
    private Map<String, String> requestContain;
    private CruiseTagCallback cruiseTagCallback;
    /**
     * Running selection, built up across calls to removeOrSelectData and holding beans of both
     * types; it is only ever trimmed, never cleared.
     */
    private ArrayList<Object> mlist = new ArrayList<>();
    /**
     * Defaults to 0, so the invited-people list is shown unless setDataType(1) is called.
     */
    private int dataType;
    /**
     * Ids that must not be picked again; while it is null, no row gets a click listener or a
     * select icon when bound.
     */
    private Map<String, String> alreadySelectContain;


    public void setListInviterUserBean(List<CruiseInviterBean> listInviterUserBean) {
        this.listInviterUserBean = listInviterUserBean;
    }

    public void setAlreadySelectContain(Map<String, String> alreadySelectContain) {
        this.alreadySelectContain = alreadySelectContain;
    }

    public CruiseShopRequestAdapter(Map<String, String> requestContain, Context context) {
        this.requestContain = requestContain;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setCruiseTagCallback(CruiseTagCallback cruiseTagCallback) {
        this.cruiseTagCallback = cruiseTagCallback;
    }

    public void setListUserBean(List<CruiseRequestUserBean> listUserBean) {
        this.listUserBean = listUserBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_request_data, null));
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any value other than 1 takes the invited-people branch, though getItemCount reports rows
        // only for 0 and 1.
        if (dataType == 1) {
            CruiseRequestUserBean bean = listUserBean.get(position);
            ViewUtile.setHeadIcon(context, holder.head_icon, bean.getHeadPic());
            final CruiseRequestUserBean finalBean = bean;
            holder.head_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TurnUtile.turnUserInfo(context, finalBean.getSysUserId());
                }
            });
            String name = bean.getName();
            String userName = bean.getNickName();
            String orgName = bean.getOrgName();
            holder.org_name.setText(orgName);

            // The display name falls back to the nickname when the name is null or empty.
            if (TextUtils.isEmpty(name)) {
                holder.user_name.setText(userName);
            } else {
                holder.user_name.setText(name);
            }

            // Both lookups need the logged-in user and each bean id to be non-null, because equals
            // is called on them.
            if (alreadySelectContain != null && (alreadySelectContain.containsKey(finalBean.getSysUserId())
                    || UserManager.getUser().getSysUserId().equals(finalBean.getSysUserId()))) {
                holder.itemView.setClickable(false);
                holder.select_icon.setBackgroundResource(R.drawable.bg_no_select);
            } else if (alreadySelectContain != null && !alreadySelectContain.containsKey(finalBean.getSysUserId()) &&
                    !UserManager.getUser().getSysUserId().equals(finalBean.getSysUserId())) {
                holder.itemView.setClickable(true);
                holder.itemView.setOnClickListener(new ViewListener(bean, holder));
                // The bean's select flag is rewritten from requestContain on every bind, so the
                // map, not the bean, is what survives rebinds and recycling.
                if (requestContain.containsKey(bean.getSysUserId())) {
                    holder.select_icon.setBackgroundResource(R.drawable.bg_que_option_selected);
                    bean.setSelect(true);
                } else if (!requestContain.containsKey(bean.getSysUserId())) {

                    holder.select_icon.setBackgroundResource(R.drawable.bg_que_option_unselect);
                    bean.setSelect(false);
                }
            }
        } else {
            CruiseInviterBean bean = listInviterUserBean.get(position);
            ViewUtile.setHeadIcon(context, holder.head_icon, bean.getInvitedHeadPic());
            final CruiseInviterBean finalBean = bean;
            String name = bean.getInvitedName();
            String userName = bean.getInvitedNickName();
            String orgName = bean.getOrgName();
            holder.org_name.setText(orgName);
            final CruiseInviterBean finalBean1 = bean;
            holder.head_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TurnUtile.turnUserInfo(context, finalBean1.getInvitedPerson());
                }
            });
            if (TextUtils.isEmpty(name)) {
                holder.user_name.setText(userName);
            } else {
                holder.user_name.setText(name);
            }

            // Same rules as the request-user branch, but keyed by the invited person's id.
            if (alreadySelectContain != null && (alreadySelectContain.containsKey(finalBean.getInvitedPerson())
                    || UserManager.getUser().getSysUserId().equals(finalBean.getInvitedPerson()))) {
                holder.itemView.setClickable(false);
                holder.select_icon.setBackgroundResource(R.drawable.bg_no_select);
            } else if (alreadySelectContain != null && !alreadySelectContain.containsKey(finalBean.getInvitedPerson()) &&
                    !UserManager.getUser().getSysUserId().equals(finalBean.getInvitedPerson())) {
                holder.itemView.setClickable(true);
                holder.itemView.setOnClickListener(new ViewListener(bean, holder));
                if (requestContain.containsKey(bean.getInvitedPerson())) {
                    holder.select_icon.setBackgroundResource(R.drawable.bg_que_option_selected);
                    bean.setSelect(true);
                } else if (!requestContain.containsKey(bean.getInvitedPerson())) {

                    holder.select_icon.setBackgroundResource(R.drawable.bg_que_option_unselect);
                    bean.setSelect(false);
                }
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView head_icon;
        private TextView user_name;
        private ImageView select_icon;
        private TextView org_name;

        public ViewHolder(View itemView) {
            super(itemView);
            head_icon = (CircleImageView) itemView.findViewById(R.id.head_img);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            select_icon = (ImageView) itemView.findViewById(R.id.select_icon);
            org_name = (TextView) itemView.findViewById(R.id.org_name);
        }
    }

    /**
     * Holds only one of bean or inviterBean, depending on which constructor was used; onClick
     * picks the field by the adapter's dataType at click time, so that type must still match the
     * one used at bind.
     */
    private class ViewListener implements View.OnClickListener {
        private CruiseRequestUserBean bean;
        private CruiseInviterBean inviterBean;
        private ViewHolder holder;

        public ViewListener(CruiseRequestUserBean bean, ViewHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        public ViewListener(CruiseInviterBean bean, ViewHolder holder) {
            this.inviterBean = bean;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (dataType == 1) {
                // Toggling changes the icon, the bean flag and requestContain together, so the map
                // and flag agree before removeOrSelectData rescans the lists.
                if (bean.isSelect()) {
                    holder.select_icon.setBackgroundResource(R.drawable.bg_que_option_unselect);
                    bean.setSelect(false);
                    // The id is removed before removeOrSelectData runs, so the rescan no longer
                    // finds it in requestContain and takes the deselect path for it.
                    requestContain.remove(bean.getSysUserId());
                    removeOrSelectData(false, bean);
                } else {
                    holder.select_icon.setBackgroundResource(R.drawable.bg_que_option_selected);
                    requestContain.put(bean.getSysUserId(), bean.getSysUserId());
                    bean.setSelect(true);
                    removeOrSelectData(true, bean);
                }
            } else {
                if (inviterBean.isSelect()) {
                    holder.select_icon.setBackgroundResource(R.drawable.bg_que_option_unselect);
                    requestContain.remove(inviterBean.getInvitedPerson());
                    inviterBean.setSelect(false);
                    removeOrSelectData(false, inviterBean);
                } else {
                    holder.select_icon.setBackgroundResource(R.drawable.bg_que_option_selected);
                    requestContain.put(inviterBean.getInvitedPerson(), inviterBean.getInvitedPerson());
                    inviterBean.setSelect(true);
                    removeOrSelectData(true, inviterBean);
                }
            }
            // Rebinds every row so all icons are drawn again from requestContain.
            notifyDataSetChanged();
        }
    }

    /**
     * Both lists are scanned whatever dataType is, so mlist can mix the two bean types. Beans
     * found in requestContain, or matching the toggled id on select, are flagged and appended, so
     * each call adds them again and duplicates pile up. When the object is of neither type, userId
     * stays null and only requestContain decides.
     */
    public void removeOrSelectData(boolean isSelect, Object object) {
        String userId = null;
        if (object instanceof CruiseRequestUserBean) {
            userId = ((CruiseRequestUserBean) object).getSysUserId();
        } else if (object instanceof CruiseInviterBean) {
            userId = ((CruiseInviterBean) object).getInvitedPerson();
        }

        if (listUserBean != null) {
            for (int i = 0; i < listUserBean.size(); i++) {
                CruiseRequestUserBean bean = listUserBean.get(i);
                if ((isSelect && bean.getSysUserId().equals(userId)) || requestContain.containsKey(bean.getSysUserId())) {
                    bean.setSelect(true);
                    mlist.add(bean);
                } else if (!isSelect && bean.getSysUserId().equals(userId)) {
                    bean.setSelect(false);
                    for (int j = 0; j < mlist.size(); j++) {
                        Object object1 = mlist.get(j);
                        if (object1 instanceof CruiseRequestUserBean) {
                            if (bean.getSysUserId().equals(((CruiseRequestUserBean) object1).getSysUserId())) {
                                mlist.remove(object1);
                            }
                        }
                    }
                }
            }
        }
        if (listInviterUserBean != null) {
            for (int i = 0; i < listInviterUserBean.size(); i++) {
                CruiseInviterBean bean = listInviterUserBean.get(i);
                if ((isSelect && bean.getInvitedPerson().equals(userId)) || requestContain.containsKey(bean.getInvitedPerson())) {
                    bean.setSelect(true);
                    mlist.add(bean);
                } else if (!isSelect && bean.getInvitedPerson().equals(userId)) {
                    bean.setSelect(false);
                    for (int j = 0; j < mlist.size(); j++) {
                        Object object1 = mlist.get(j);
                        if (object1 instanceof CruiseInviterBean) {
                            if (bean.getInvitedPerson().equals(((CruiseInviterBean) object1).getInvitedPerson())) {
                                mlist.remove(object1);
                            }
                        }
                    }
                }
            }
        }
        // Drops every entry whose select flag is false, which also removes any entry of a
        // just-deselected user that is still present.
        for (Iterator<Object> iterator = mlist.iterator(); iterator.hasNext(); ) {
            Object item = iterator.next();
            if (item instanceof CruiseInviterBean) {
                boolean select = ((CruiseInviterBean) item).isSelect();
                if (!select) {
                    iterator.remove();
                }
            } else if (item instanceof CruiseRequestUserBean) {
                boolean select = ((CruiseRequestUserBean) item).isSelect();
                if (!select) {
                    iterator.remove();
                }
            }
        }
        // Duplicates are removed only here, so with no callback set mlist keeps the repeated
        // entries. The same mlist instance is passed on every call.
        if (cruiseTagCallback != null) {
            removeDuplicate(mlist);
            cruiseTagCallback.onTagCallback(mlist);
        }
    }

    public interface CruiseTagCallback {
        void onTagCallback(List listUserBean);
    }

    /**
     * Keeps the first entry for each id and marks each later match by putting an empty string in
     * its place, then strips those markers. Example: ids [a, b, a, b] become [A, b-marker... ]:
     * i=0 blanks index 2 and i=1 blanks index 3, leaving the first a and b. An entry of neither
     * type reads as id "" and matches other such entries.
     */
    public static void removeDuplicate(List list) {
        // On an empty list, size() - 1 is -1, so no pass runs.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                Object obj2 = list.get(j);
                Object obj1 = list.get(i);
                String id1 = "";
                String id2 = "";
                if (obj1 instanceof CruiseRequestUserBean) {
                    id1 = ((CruiseRequestUserBean) obj1).getSysUserId();
                } else if (obj1 instanceof CruiseInviterBean) {
                    id1 = ((CruiseInviterBean) obj1).getInvitedPerson();
                }
                if (obj2 instanceof CruiseRequestUserBean) {
                    id2 = ((CruiseRequestUserBean) obj2).getSysUserId();
                } else if (obj2 instanceof CruiseInviterBean) {
                    id2 = ((CruiseInviterBean) obj2).getInvitedPerson();
                }
                if (id2.equals(id1)) {
                    list.set(j, "");
                }
            }
        }

        // Any element whose toString is empty is removed, including the markers; null elements are
        // not allowed here.
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object str = iter.next();
            if (TextUtils.isEmpty(str.toString())) {
                iter.remove();
            }
        }
    }

    @Override
    public int getItemCount() {
        // dataType values other than 0 and 1, or a null list, give zero rows.
        if (dataType == 1 && listUserBean != null) {
            return listUserBean.size();
        }
        if (dataType == 0 && listInviterUserBean != null) {
            return listInviterUserBean.size();
        }
        return 0;
    }
}
