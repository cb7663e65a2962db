/*
 * Shows the members already chosen for a PK and returns them to the calling activity. The list
 * lives in the static orgainTypesChose, which FragmentNoChoseDefaultOrgain appends to when a
 * candidate is tapped. Tapping an entry here removes it, first adding members of type "5" to
 * FragmentNoChoseOrgain.orgainTypes. Submit returns the list under "data" with result code 11 and
 * finishes the activity, and onDestroy clears the list for the next use.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentChoseOrgain extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Static so FragmentNoChoseDefaultOrgain can add to it directly. It is shared across instances
     * and cleared in onDestroy.
     */
    public static List<MemberInfo> orgainTypesChose = new ArrayList<>();
    @ViewInject(id = R.id.recycleview)
    WrapRecyclerView list_view;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.bt_submit)
    Button bt_submit;
    private String orgainType;
    private  WrapAdapter adapter;
    private  AdapterOrgainChose adapter1;
    private List<MemberInfo> alreaddata;
    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.chose_organization, null);
        return root;
    }
    @Override
    protected void initView(View view) {
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        alreaddata=getArguments().getParcelableArrayList("alreaddata");
        orgainType=getArguments().getString("type");
        // The adapter is built over the static list itself, so a change made from either fragment
        // shows once notifyDataSetChanged runs.
        adapter1 = new AdapterOrgainChose(getActivity(), orgainTypesChose,true,orgainType);
        list_view.setAdapter(adapter1);
        adapter = list_view.getAdapter();
        swip_view.setOnRefreshListener(this);
        adapter1.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int p) {
                FragmentNoChoseOrgain fragmentNoChoseOrgain =new FragmentNoChoseOrgain();
                // Only members of type "5" go back into the other candidate list; others are just
                // dropped from the chosen list. The updata call runs on a newly created fragment,
                // not one attached to the fragment manager.
                if ("5".equals(orgainTypesChose.get(p).getMemberType())){
                    FragmentNoChoseOrgain.orgainTypes.add(orgainTypesChose.get(p));
                    fragmentNoChoseOrgain.updata();
                }
                // Removes by index, the tapped position p, after it has been read above.
                orgainTypesChose.remove(p);
                adapter.notifyDataSetChanged();
            }
        });
        // Seeds the list from the "alreaddata" argument. Because the list is static, this appends
        // to whatever onDestroy left, which is an empty list.
        if (alreaddata!=null&&alreaddata.size()>0){
            orgainTypesChose.addAll(alreaddata);
            adapter.notifyDataSetChanged();
        }
        bt_submit.setVisibility(View.VISIBLE);
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) orgainTypesChose);
                getActivity().setResult(11,intent);
                getActivity().finish();
                UtileUse.hideSoftKeyboard(getActivity());
            }
        });
    }

    public void updata(){
        if (adapter!=null) adapter.notifyDataSetChanged();
    }
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh fetches nothing here; it only ends the spinner.
        swip_view.setRefreshing(false);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        orgainTypesChose.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    /**
     * Refreshes the adapter each time the hint is read and true, so additions made from the
     * candidate fragment show when this page is checked.
     */
    @Override
    public boolean getUserVisibleHint() {
        boolean fragmentCreated = super.getUserVisibleHint();
        if (fragmentCreated){
            updata();
        }
        return fragmentCreated;
    }
}
