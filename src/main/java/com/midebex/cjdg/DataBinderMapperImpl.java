/*
 * Maps this app's layout resource ids to their binding classes and back, under the data binding
 * library's DataBinderMapper contract. A static SparseIntArray turns each R.layout id into a small
 * local number from 1 to 59. getDataBinder switches on that number, checks the root view's tag
 * against the expected "layout/<name>_0" string, and builds the matching BindingImpl. getLayoutId
 * runs the reverse path, from tag string to R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric BR id into its property name through InnerBrLookup.
 * collectDependencies returns the library's base adapters mapper alongside this one.
 */
package com.midebex.cjdg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static final and is written only inside static initializers, so every instance
 * shares the same three tables and carries no fields of its own. Nothing in the methods below
 * writes to any table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are private switch keys, not resource ids. Each one is above zero because
   * SparseIntArray.get returns 0 for a missing key, and both getDataBinder overloads treat 0 as a
   * layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYACTIVITYMATERIALSHARELIST = 1;

  private static final int LAYOUT_ACTIVITYCHANGEIDENTITY = 2;

  private static final int LAYOUT_ACTIVITYDOUYINFINE = 3;

  private static final int LAYOUT_ACTIVITYDOUYINFOCUSFANS = 4;

  private static final int LAYOUT_ACTIVITYDOUYINLIKE = 5;

  private static final int LAYOUT_ACTIVITYDOUYINMAINKOTLIN = 6;

  private static final int LAYOUT_ACTIVITYHOMERECOMMENT = 7;

  /**
   * The numbers follow the alphabetical order of the layout names, not the order of declaration.
   * "activity_me_upload_new1" sorts before "activity_messaage_empty" because '_' comes before 's',
   * so that layout gets 8 and this one gets 9.
   */
  private static final int LAYOUT_ACTIVITYMESSAAGEEMPTY = 9;

  private static final int LAYOUT_ACTIVITYMESSAGE = 10;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 11;

  /**
   * Declared out of sequence but still unique. Only uniqueness and being positive matter to the
   * lookup table and the switch, so the position of a declaration has no effect.
   */
  private static final int LAYOUT_ACTIVITYMEUPLOADNEW1 = 8;

  private static final int LAYOUT_ACTIVITYMSGCONCAT = 12;

  private static final int LAYOUT_ACTIVITYNEWDOUYINSEARCH = 13;

  private static final int LAYOUT_ACTIVITYTASKMATERIAL = 14;

  private static final int LAYOUT_ACTIVITYTASKMATERIALSHARE = 15;

  private static final int LAYOUT_ACTIVIYPKUPLOADSTEP = 16;

  private static final int LAYOUT_ADADPTERFOCUSUSER = 17;

  private static final int LAYOUT_ADAPTERATUSER = 18;

  private static final int LAYOUT_ADAPTERATUSERBACK = 19;

  private static final int LAYOUT_ADAPTERDOUYINATLIST = 20;

  private static final int LAYOUT_ADAPTERDOUYINFORCELIST = 21;

  private static final int LAYOUT_ADAPTERDOUYINGETGOLD = 22;

  private static final int LAYOUT_ADAPTERDOUYINMESSAGE = 23;

  private static final int LAYOUT_ADAPTERDOUYINMYDATA = 24;

  private static final int LAYOUT_ADAPTERDOUYINTAGLIST = 25;

  private static final int LAYOUT_ADAPTERHOMERECOMMENT = 26;

  private static final int LAYOUT_ADAPTERHOTLIST = 27;

  private static final int LAYOUT_ADAPTERMORECONTENT = 28;

  private static final int LAYOUT_ADAPTERMSGHEAD = 29;

  private static final int LAYOUT_ADAPTERMYDOUYINLIKE = 30;

  private static final int LAYOUT_ADAPTERMYDOUYINVIDEO = 31;

  private static final int LAYOUT_ADAPTERQUICKLOGINIDENTITYCHOSE = 32;

  private static final int LAYOUT_ADAPTERSTARTLIST = 33;

  private static final int LAYOUT_ADAPTERTASKMATERIALPIC = 34;

  private static final int LAYOUT_ADAPTERTASKMATERIALSHAREPEOPLE = 35;

  private static final int LAYOUT_ADAPTERTASKMATERIALSHAREPEOPLELIST = 36;

  /**
   * Local ids 37 to 39 keep the three base_recyclerview layouts together because their names sort
   * next to each other. Each one still has its own tag and its own binding class.
   */
  private static final int LAYOUT_BASERECYCLERVIEWKOTLIN = 37;

  private static final int LAYOUT_BASERECYCLERVIEWNOTSWIPKOTLIN = 38;

  private static final int LAYOUT_BASERECYCLERVIEWNOTTITLEKOTLIN = 39;

  private static final int LAYOUT_BASETITLEDEPPON = 40;

  private static final int LAYOUT_DOUYINSEARCHHISTORY = 41;

  private static final int LAYOUT_FRAGMENTDOUYINCOMMENTNEWITEM = 42;

  private static final int LAYOUT_FRAGMENTDOUYINCOMMENTSUBITEM = 43;

  private static final int LAYOUT_FRAGMENTDOUYINFANSLIST = 44;

  private static final int LAYOUT_FRAGMENTDOUYINMESSAGEKOTLIN = 45;

  private static final int LAYOUT_FRAGMENTHOSTLIST = 46;

  private static final int LAYOUT_FRAGMENTNEWDOUYINMY = 47;

  private static final int LAYOUT_FRAGMENTNEWDOUYINMYNEW = 48;

  private static final int LAYOUT_FRAGMENTSTARTLIST = 49;

  private static final int LAYOUT_ITEMDOUYINFEN = 50;

  private static final int LAYOUT_ITEMDOUYINLIKE = 51;

  private static final int LAYOUT_ITEMDOUYINSECONDLIKE = 52;

  private static final int LAYOUT_ITEMLAYOUTDOUYINFEN = 53;

  private static final int LAYOUT_ITEMLAYOUTDOUYINFOCUS = 54;

  private static final int LAYOUT_ITEMLAYOUTMESSAGE = 55;

  private static final int LAYOUT_ITEMLAYOUTMESSAGESORT = 56;

  private static final int LAYOUT_ITEMMESSAGELIST = 57;

  private static final int LAYOUT_LAYOUTFRAGMENTMESSAGE = 58;

  /**
   * 59 is the highest local id and also the number of layouts. INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup each hold exactly this many entries.
   */
  private static final int LAYOUT_VIEWCOMMENTBOTTOM = 59;

  /**
   * Sized to 59 so the static block below fills it without growing. Keys are R.layout ids and
   * values are the local constants above; this is the only way a resource id reaches the switch in
   * getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Each put pairs one R.layout id with its local constant. If a layout were left out here, both
    // getDataBinder overloads would return null for it, even though a matching switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activity_material_share_list, LAYOUT_ACTIVITYACTIVITYMATERIALSHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_identity, LAYOUT_ACTIVITYCHANGEIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_douyin_fine, LAYOUT_ACTIVITYDOUYINFINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_douyin_focus_fans, LAYOUT_ACTIVITYDOUYINFOCUSFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_douyin_like, LAYOUT_ACTIVITYDOUYINLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_douyin_main_kotlin, LAYOUT_ACTIVITYDOUYINMAINKOTLIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_recomment, LAYOUT_ACTIVITYHOMERECOMMENT);
    // Placed in numeric order, with 8 ahead of the 9 and 10 entries. Insertion order has no effect
    // on a SparseIntArray, which keeps its keys sorted for binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_upload_new1, LAYOUT_ACTIVITYMEUPLOADNEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messaage_empty, LAYOUT_ACTIVITYMESSAAGEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_concat, LAYOUT_ACTIVITYMSGCONCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_douyin_search, LAYOUT_ACTIVITYNEWDOUYINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_material, LAYOUT_ACTIVITYTASKMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_material_share, LAYOUT_ACTIVITYTASKMATERIALSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activiy_pk_upload_step, LAYOUT_ACTIVIYPKUPLOADSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adadpter_focus_user, LAYOUT_ADADPTERFOCUSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_at_user, LAYOUT_ADAPTERATUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_at_user_back, LAYOUT_ADAPTERATUSERBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_douyin_at_list, LAYOUT_ADAPTERDOUYINATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_douyin_force_list, LAYOUT_ADAPTERDOUYINFORCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_douyin_get_gold, LAYOUT_ADAPTERDOUYINGETGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_douyin_message, LAYOUT_ADAPTERDOUYINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_douyin_my_data, LAYOUT_ADAPTERDOUYINMYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_douyin_tag_list, LAYOUT_ADAPTERDOUYINTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_recomment, LAYOUT_ADAPTERHOMERECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_hot_list, LAYOUT_ADAPTERHOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_more_content, LAYOUT_ADAPTERMORECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_msg_head, LAYOUT_ADAPTERMSGHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_my_douyin_like, LAYOUT_ADAPTERMYDOUYINLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_my_douyin_video, LAYOUT_ADAPTERMYDOUYINVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_quick_login_identity_chose, LAYOUT_ADAPTERQUICKLOGINIDENTITYCHOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_start_list, LAYOUT_ADAPTERSTARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_task_material_pic, LAYOUT_ADAPTERTASKMATERIALPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_task_material_share_people, LAYOUT_ADAPTERTASKMATERIALSHAREPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_task_material_share_people_list, LAYOUT_ADAPTERTASKMATERIALSHAREPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_recyclerview_kotlin, LAYOUT_BASERECYCLERVIEWKOTLIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_recyclerview_notswip_kotlin, LAYOUT_BASERECYCLERVIEWNOTSWIPKOTLIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_recyclerview_nottitle_kotlin, LAYOUT_BASERECYCLERVIEWNOTTITLEKOTLIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_title_deppon, LAYOUT_BASETITLEDEPPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.douyin_search_history, LAYOUT_DOUYINSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_douyin_comment_newitem, LAYOUT_FRAGMENTDOUYINCOMMENTNEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_douyin_comment_subitem, LAYOUT_FRAGMENTDOUYINCOMMENTSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_douyin_fans_list, LAYOUT_FRAGMENTDOUYINFANSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_douyin_message_kotlin, LAYOUT_FRAGMENTDOUYINMESSAGEKOTLIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_host_list, LAYOUT_FRAGMENTHOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_douyin_my, LAYOUT_FRAGMENTNEWDOUYINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_douyin_my_new, LAYOUT_FRAGMENTNEWDOUYINMYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_list, LAYOUT_FRAGMENTSTARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_douyin_fen, LAYOUT_ITEMDOUYINFEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_douyin_like, LAYOUT_ITEMDOUYINLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_douyin_second_like, LAYOUT_ITEMDOUYINSECONDLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_douyin_fen, LAYOUT_ITEMLAYOUTDOUYINFEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_douyin_focus, LAYOUT_ITEMLAYOUTDOUYINFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_message, LAYOUT_ITEMLAYOUTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_message_sort, LAYOUT_ITEMLAYOUTMESSAGESORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_list, LAYOUT_ITEMMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_message, LAYOUT_LAYOUTFRAGMENTMESSAGE);
    // The last of the 59 puts. Once this block has run, no other code in this class writes to the
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_comment_bottom, LAYOUT_VIEWCOMMENTBOTTOM);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. Example: layoutId
   * R.layout.activity_message finds local id 10, the root's tag must be the String
   * "layout/activity_message_0", and an ActivityMessageBindingImpl is built over component and
   * view. A layoutId missing from the table reads as 0 and falls through to null, so this mapper
   * leaves that view unbound.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, which is why no local id uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts this mapper knows reach the tag check. For a foreign id, the view's tag is
    // never read and a null tag there does not throw.
    if(localizedLayoutId > 0) {
      // The root's tag is compared below with the expected layout string, so a view inflated from
      // one layout cannot be bound with another layout's class.
      final Object tag = view.getTag();
      // A missing tag on a known layout is a hard failure rather than a null result, so the caller
      // sees the mismatch at once instead of simply getting no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same two steps: accept only the exact tag string, or else throw
      // IllegalArgumentException naming the layout and the tag that was received. No case falls
      // through, because each one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIVITYMATERIALSHARELIST: {
          // equals is called on the literal, so a tag that is not a String is rejected without a
          // ClassCastException, and so is a String with another name or suffix. For example,
          // "layout/activity_activity_material_share_list_1" fails this test and the next line
          // throws.
          if ("layout/activity_activity_material_share_list_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityActivityMaterialShareListBindingImpl(component, view);
          }
          // Throwing here rather than breaking out stops the method from reaching the null return.
          // A known layout with the wrong tag is reported as an error, never as "not mine".
          throw new IllegalArgumentException("The tag for activity_activity_material_share_list is invalid. Received: " + tag);
        }
        // If the id of this layout is passed together with a root inflated from another layout,
        // the result is an exception whose message shows that other layout's tag.
        case  LAYOUT_ACTIVITYCHANGEIDENTITY: {
          if ("layout/activity_change_identity_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityChangeIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOUYINFINE: {
          if ("layout/activity_douyin_fine_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityDouyinFineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_douyin_fine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOUYINFOCUSFANS: {
          if ("layout/activity_douyin_focus_fans_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityDouyinFocusFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_douyin_focus_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOUYINLIKE: {
          if ("layout/activity_douyin_like_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityDouyinLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_douyin_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOUYINMAINKOTLIN: {
          if ("layout/activity_douyin_main_kotlin_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityDouyinMainKotlinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_douyin_main_kotlin is invalid. Received: " + tag);
        }
        // Shares its stem with adapter_home_recomment at local id 26. The prefixes differ, so the
        // two tags never collide and each view maps to exactly one class.
        case  LAYOUT_ACTIVITYHOMERECOMMENT: {
          if ("layout/activity_home_recomment_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityHomeRecommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_recomment is invalid. Received: " + tag);
        }
        // Reached with local id 8 even though this case comes after the case for 7. A switch
        // matches by value, so the order of the cases does not matter.
        case  LAYOUT_ACTIVITYMEUPLOADNEW1: {
          if ("layout/activity_me_upload_new1_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityMeUploadNew1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_upload_new1 is invalid. Received: " + tag);
        }
        // The tag literal repeats the layout name letter for letter. A one-letter difference
        // between it and the key in InnerLayoutIdLookup would make getLayoutId and this check
        // disagree about the same view.
        case  LAYOUT_ACTIVITYMESSAAGEEMPTY: {
          if ("layout/activity_messaage_empty_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityMessaageEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_messaage_empty is invalid. Received: " + tag);
        }
        // activity_message and activity_message_list differ only by a suffix. equals compares the
        // whole string, so "layout/activity_message_list_0" arriving with local id 10 is rejected
        // here.
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        // Local id 11 is the longer sibling of case 10. Its tag must end in "_list_0", and the
        // class it builds is separate from ActivityMessageBindingImpl.
        case  LAYOUT_ACTIVITYMESSAGELIST: {
          if ("layout/activity_message_list_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGCONCAT: {
          if ("layout/activity_msg_concat_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityMsgConcatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_concat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWDOUYINSEARCH: {
          if ("layout/activity_new_douyin_search_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityNewDouyinSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_douyin_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKMATERIAL: {
          if ("layout/activity_task_material_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityTaskMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKMATERIALSHARE: {
          if ("layout/activity_task_material_share_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActivityTaskMaterialShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_material_share is invalid. Received: " + tag);
        }
        // The name is used as it stands in the tag, the class name and the constant. All three
        // must stay spelled the same for the lookup, the tag test and the constructor to line up.
        case  LAYOUT_ACTIVIYPKUPLOADSTEP: {
          if ("layout/activiy_pk_upload_step_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ActiviyPkUploadStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activiy_pk_upload_step is invalid. Received: " + tag);
        }
        // The same rule holds here: the tag string and the key used by getLayoutId are spelled
        // identically, so a round trip through both methods returns this class.
        case  LAYOUT_ADADPTERFOCUSUSER: {
          if ("layout/adadpter_focus_user_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdadpterFocusUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adadpter_focus_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERATUSER: {
          if ("layout/adapter_at_user_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterAtUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_at_user is invalid. Received: " + tag);
        }
        // adapter_at_user_back extends the adapter_at_user name, but its tag ends in "_back_0". A
        // root tagged for case 18 is therefore refused here and raises the exception below.
        case  LAYOUT_ADAPTERATUSERBACK: {
          if ("layout/adapter_at_user_back_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterAtUserBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_at_user_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOUYINATLIST: {
          if ("layout/adapter_douyin_at_list_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterDouyinAtListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_douyin_at_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOUYINFORCELIST: {
          if ("layout/adapter_douyin_force_list_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterDouyinForceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_douyin_force_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOUYINGETGOLD: {
          if ("layout/adapter_douyin_get_gold_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterDouyinGetGoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_douyin_get_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOUYINMESSAGE: {
          if ("layout/adapter_douyin_message_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterDouyinMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_douyin_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOUYINMYDATA: {
          if ("layout/adapter_douyin_my_data_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterDouyinMyDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_douyin_my_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOUYINTAGLIST: {
          if ("layout/adapter_douyin_tag_list_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterDouyinTagListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_douyin_tag_list is invalid. Received: " + tag);
        }
        // Pairs with the activity layout at local id 7. Only this adapter_ tag leads to
        // AdapterHomeRecommentBindingImpl.
        case  LAYOUT_ADAPTERHOMERECOMMENT: {
          if ("layout/adapter_home_recomment_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterHomeRecommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_recomment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOTLIST: {
          if ("layout/adapter_hot_list_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterHotListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_hot_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMORECONTENT: {
          if ("layout/adapter_more_content_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterMoreContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_more_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMSGHEAD: {
          if ("layout/adapter_msg_head_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterMsgHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_msg_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYDOUYINLIKE: {
          if ("layout/adapter_my_douyin_like_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterMyDouyinLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_douyin_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYDOUYINVIDEO: {
          if ("layout/adapter_my_douyin_video_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterMyDouyinVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_douyin_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERQUICKLOGINIDENTITYCHOSE: {
          if ("layout/adapter_quick_login_identity_chose_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterQuickLoginIdentityChoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_quick_login_identity_chose is invalid. Received: " + tag);
        }
        // adapter_start_list and fragment_start_list at 49 share a suffix. Because the comparison
        // covers the whole tag, neither one can be taken for the other.
        case  LAYOUT_ADAPTERSTARTLIST: {
          if ("layout/adapter_start_list_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterStartListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_start_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTASKMATERIALPIC: {
          if ("layout/adapter_task_material_pic_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterTaskMaterialPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_task_material_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTASKMATERIALSHAREPEOPLE: {
          if ("layout/adapter_task_material_share_people_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterTaskMaterialSharePeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_task_material_share_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTASKMATERIALSHAREPEOPLELIST: {
          if ("layout/adapter_task_material_share_people_list_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.AdapterTaskMaterialSharePeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_task_material_share_people_list is invalid. Received: " + tag);
        }
        // The three base_recyclerview layouts get separate classes and tags. A root from one of
        // them, passed with another's layout id, fails the equality check in that case.
        case  LAYOUT_BASERECYCLERVIEWKOTLIN: {
          if ("layout/base_recyclerview_kotlin_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.BaseRecyclerviewKotlinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_recyclerview_kotlin is invalid. Received: " + tag);
        }
        case  LAYOUT_BASERECYCLERVIEWNOTSWIPKOTLIN: {
          if ("layout/base_recyclerview_notswip_kotlin_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.BaseRecyclerviewNotswipKotlinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_recyclerview_notswip_kotlin is invalid. Received: " + tag);
        }
        case  LAYOUT_BASERECYCLERVIEWNOTTITLEKOTLIN: {
          if ("layout/base_recyclerview_nottitle_kotlin_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.BaseRecyclerviewNottitleKotlinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_recyclerview_nottitle_kotlin is invalid. Received: " + tag);
        }
        // Like every other case, the constructor runs only after the exact tag test passes. The
        // component argument is handed through unchanged and may be whatever the caller supplied.
        case  LAYOUT_BASETITLEDEPPON: {
          if ("layout/base_title_deppon_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.BaseTitleDepponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_title_deppon is invalid. Received: " + tag);
        }
        case  LAYOUT_DOUYINSEARCHHISTORY: {
          if ("layout/douyin_search_history_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.DouyinSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for douyin_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOUYINCOMMENTNEWITEM: {
          if ("layout/fragment_douyin_comment_newitem_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.FragmentDouyinCommentNewitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_douyin_comment_newitem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOUYINCOMMENTSUBITEM: {
          if ("layout/fragment_douyin_comment_subitem_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.FragmentDouyinCommentSubitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_douyin_comment_subitem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOUYINFANSLIST: {
          if ("layout/fragment_douyin_fans_list_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.FragmentDouyinFansListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_douyin_fans_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOUYINMESSAGEKOTLIN: {
          if ("layout/fragment_douyin_message_kotlin_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.FragmentDouyinMessageKotlinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_douyin_message_kotlin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOSTLIST: {
          if ("layout/fragment_host_list_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.FragmentHostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_host_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDOUYINMY: {
          if ("layout/fragment_new_douyin_my_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.FragmentNewDouyinMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_douyin_my is invalid. Received: " + tag);
        }
        // The _my and _my_new fragment layouts are separate entries. The longer tag does not equal
        // the shorter one, so each view goes only to its own class.
        case  LAYOUT_FRAGMENTNEWDOUYINMYNEW: {
          if ("layout/fragment_new_douyin_my_new_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.FragmentNewDouyinMyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_douyin_my_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTLIST: {
          if ("layout/fragment_start_list_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.FragmentStartListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOUYINFEN: {
          if ("layout/item_douyin_fen_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ItemDouyinFenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_douyin_fen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOUYINLIKE: {
          if ("layout/item_douyin_like_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ItemDouyinLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_douyin_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOUYINSECONDLIKE: {
          if ("layout/item_douyin_second_like_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ItemDouyinSecondLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_douyin_second_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTDOUYINFEN: {
          if ("layout/item_layout_douyin_fen_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ItemLayoutDouyinFenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_douyin_fen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTDOUYINFOCUS: {
          if ("layout/item_layout_douyin_focus_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ItemLayoutDouyinFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_douyin_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTMESSAGE: {
          if ("layout/item_layout_message_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ItemLayoutMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTMESSAGESORT: {
          if ("layout/item_layout_message_sort_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ItemLayoutMessageSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_message_sort is invalid. Received: " + tag);
        }
        // Local id 57, one of the item layouts. Its tag has the same "layout/" prefix and "_0"
        // suffix as all the others.
        case  LAYOUT_ITEMMESSAGELIST: {
          if ("layout/item_message_list_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ItemMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTMESSAGE: {
          if ("layout/layout_fragment_message_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.LayoutFragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_message is invalid. Received: " + tag);
        }
        // The last case, local id 59. No other positive local id can arrive, because the lookup
        // stores only the values 1 through 59.
        case  LAYOUT_VIEWCOMMENTBOTTOM: {
          if ("layout/view_comment_bottom_0".equals(tag)) {
            return new com.midebex.cjdg.databinding.ViewCommentBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_comment_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case returns
    // or throws. Null tells the caller that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant for layouts whose root is several views; the tag is read from the first view. A null
   * or empty array gives null before any lookup. The switch below has no case labels, so a known
   * layout with a tagged first view still ends at null, while a known layout with an untagged
   * first view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw on an empty array, and so that a null
    // array never reaches the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same rule, where 0 means unknown, as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read here; the tags of the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels are present, so control always leaves this switch without returning a
      // binding.
      switch(localizedLayoutId) {
      }
    }
    // Every path that passes the emptiness check and does not throw ends here.
    return null;
  }

  /**
   * The inverse of the tag check in getDataBinder: a tag string maps back to its R.layout id.
   * Example: "layout/item_message_list_0" returns R.layout.item_message_list, while an unknown
   * tag, or the same name with a "_1" suffix, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before InnerLayoutIdLookup is touched, so a null tag never causes that
    // nested class to be initialized.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys here initializes InnerLayoutIdLookup and runs its static block. All
    // 59 entries are filled once, and later calls reuse them.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. Unboxing the null returned for a missing
    // key would throw NullPointerException, so a missing key comes back as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field id into the property name assigned to it. Example: 8 returns "model" and 0
   * returns "_all". An id with no entry, such as 119, returns null, because the one-argument
   * SparseArray.get has no default value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys runs InnerBrLookup's static block on the first call only; later calls are
    // plain lookups.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list on every call. The list holds a new instance of the androidx
   * baseAdapters DataBinderMapperImpl, and neither the list nor the instance is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from BR id to name. As a static nested class, it is initialized the first time
   * sKeys is read, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 120 covers ids 0 through 118, which is 119 entries, so filling the table never
     * grows the array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(120);

    static {
      // Id 0 is "_all", the name the data binding library uses for a change that affects every
      // property at once.
      sKeys.put(0, "_all");
      // Ids rise without gaps from here to 118, and the names follow no alphabetical order. A
      // caller must pass the number; the position of a name in this block means nothing.
      sKeys.put(1, "subCommentNum");
      sKeys.put(2, "type");
      sKeys.put(3, "likeNum");
      sKeys.put(4, "password");
      sKeys.put(5, "userList");
      sKeys.put(6, "likeFlag");
      sKeys.put(7, "context");
      sKeys.put(8, "model");
      sKeys.put(9, "tel");
      sKeys.put(10, "cont");
      sKeys.put(11, "honorDes");
      sKeys.put(12, "atType");
      sKeys.put(13, "atContent");
      sKeys.put(14, "adapter");
      sKeys.put(15, "fansNum");
      sKeys.put(16, "targetId");
      sKeys.put(17, "skillList");
      sKeys.put(18, "index");
      sKeys.put(19, "messageTitle");
      sKeys.put(20, "params");
      sKeys.put(21, "summaryNum");
      sKeys.put(22, "courseNum");
      sKeys.put(23, "taskName");
      sKeys.put(24, "messageCover");
      sKeys.put(25, "effectiveFlag");
      sKeys.put(26, "sortName");
      sKeys.put(27, "isLike");
      sKeys.put(28, "activity");
      sKeys.put(29, "beginTimestamp");
      sKeys.put(30, "icon");
      sKeys.put(31, "atObjId");
      sKeys.put(32, "itemTv");
      sKeys.put(33, "delFlag");
      sKeys.put(34, "targetIcon");
      sKeys.put(35, "fansFlag");
      sKeys.put(36, "receipNo");
      sKeys.put(37, "replyNum");
      sKeys.put(38, "aggregativeIndc");
      sKeys.put(39, "isfans");
      sKeys.put(40, "sysUserId");
      sKeys.put(41, "event");
      sKeys.put(42, "timestamp");
      sKeys.put(43, "evalType");
      sKeys.put(44, "replyType");
      sKeys.put(45, "address");
      sKeys.put(46, "focusFlag");
      sKeys.put(47, "topicIcon");
      sKeys.put(48, "updateTime");
      sKeys.put(49, "headItem");
      sKeys.put(50, "userId");
      sKeys.put(51, "lectureId");
      sKeys.put(52, "pkSubmitData");
      sKeys.put(53, "atData");
      sKeys.put(54, "sublist");
      sKeys.put(55, "createTime");
      sKeys.put(56, "commId");
      sKeys.put(57, "cjdgNickName");
      sKeys.put(58, "createUser");
      sKeys.put(59, "evaluateNum");
      sKeys.put(60, "topicDesc");
      sKeys.put(61, "data");
      sKeys.put(62, "rewardNum");
      sKeys.put(63, "num");
      // Names with underscores, such as head_icon, icon_url and role_id, are stored exactly as
      // written and are returned unchanged.
      sKeys.put(64, "head_icon");
      sKeys.put(65, "idList");
      sKeys.put(66, "shareNum");
      sKeys.put(67, "lecturerId");
      sKeys.put(68, "itemImg");
      sKeys.put(69, "lecturerName");
      sKeys.put(70, "role_id");
      sKeys.put(71, "lecturerUserId");
      sKeys.put(72, "screenShot");
      sKeys.put(73, "replyId");
      sKeys.put(74, "fragments");
      sKeys.put(75, "replyContent");
      sKeys.put(76, "tag");
      sKeys.put(77, "info");
      sKeys.put(78, "icon_url");
      sKeys.put(79, "queryAndSubmitText");
      sKeys.put(80, "commnetnum");
      sKeys.put(81, "finishTime");
      sKeys.put(82, "level");
      sKeys.put(83, "nickName");
      sKeys.put(84, "subComment");
      sKeys.put(85, "contentTitle");
      sKeys.put(86, "totalRows");
      sKeys.put(87, "focusNum");
      sKeys.put(88, "backColor");
      sKeys.put(89, "picString");
      sKeys.put(90, "lists");
      sKeys.put(91, "isShare");
      sKeys.put(92, "name");
      sKeys.put(93, "shareUrl");
      sKeys.put(94, "page");
      sKeys.put(95, "itemType");
      sKeys.put(96, "latelyTime");
      sKeys.put(97, "tagId");
      sKeys.put(98, "postion");
      sKeys.put(99, "messageNum");
      sKeys.put(100, "lecturerDes");
      sKeys.put(101, "contentId");
      sKeys.put(102, "description");
      sKeys.put(103, "video");
      sKeys.put(104, "itemMsgNum");
      sKeys.put(105, "messageDesc");
      sKeys.put(106, "value");
      sKeys.put(107, "atNum");
      sKeys.put(108, "titles");
      sKeys.put(109, "userName");
      sKeys.put(110, "tagName");
      sKeys.put(111, "headPic");
      // Names are case-sensitive. "likenum" at id 112 and "likeNum" at id 3 are separate
      // properties with separate ids.
      sKeys.put(112, "likenum");
      sKeys.put(113, "tagList");
      sKeys.put(114, "sortType");
      sKeys.put(115, "totalNum");
      sKeys.put(116, "time");
      sKeys.put(117, "account");
      // Id 118 is the highest one; the table ends here, and any larger id maps to null.
      sKeys.put(118, "fouce");
    }
  }

  /**
   * Holds the map from tag to layout id that getLayoutId reads. Like InnerBrLookup, it is
   * initialized on first use rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same 59 tag strings that getDataBinder compares against. Each key maps to an
     * R.layout id that INTERNAL_LAYOUT_ID_LOOKUP also holds, so a tag taken through getLayoutId
     * and then getDataBinder reaches the matching binding class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Every key has the form "layout/<name>_0". A duplicate key would silently replace the
      // earlier value under HashMap.put.
      sKeys.put("layout/activity_activity_material_share_list_0", com.midebex.cjdg.R.layout.activity_activity_material_share_list);
      // The fully qualified R here is the same class as the bare R used in the outer static block,
      // since both are in this package.
      sKeys.put("layout/activity_change_identity_0", com.midebex.cjdg.R.layout.activity_change_identity);
      sKeys.put("layout/activity_douyin_fine_0", com.midebex.cjdg.R.layout.activity_douyin_fine);
      sKeys.put("layout/activity_douyin_focus_fans_0", com.midebex.cjdg.R.layout.activity_douyin_focus_fans);
      sKeys.put("layout/activity_douyin_like_0", com.midebex.cjdg.R.layout.activity_douyin_like);
      sKeys.put("layout/activity_douyin_main_kotlin_0", com.midebex.cjdg.R.layout.activity_douyin_main_kotlin);
      sKeys.put("layout/activity_home_recomment_0", com.midebex.cjdg.R.layout.activity_home_recomment);
      sKeys.put("layout/activity_me_upload_new1_0", com.midebex.cjdg.R.layout.activity_me_upload_new1);
      sKeys.put("layout/activity_messaage_empty_0", com.midebex.cjdg.R.layout.activity_messaage_empty);
      sKeys.put("layout/activity_message_0", com.midebex.cjdg.R.layout.activity_message);
      sKeys.put("layout/activity_message_list_0", com.midebex.cjdg.R.layout.activity_message_list);
      sKeys.put("layout/activity_msg_concat_0", com.midebex.cjdg.R.layout.activity_msg_concat);
      sKeys.put("layout/activity_new_douyin_search_0", com.midebex.cjdg.R.layout.activity_new_douyin_search);
      sKeys.put("layout/activity_task_material_0", com.midebex.cjdg.R.layout.activity_task_material);
      sKeys.put("layout/activity_task_material_share_0", com.midebex.cjdg.R.layout.activity_task_material_share);
      sKeys.put("layout/activiy_pk_upload_step_0", com.midebex.cjdg.R.layout.activiy_pk_upload_step);
      sKeys.put("layout/adadpter_focus_user_0", com.midebex.cjdg.R.layout.adadpter_focus_user);
      sKeys.put("layout/adapter_at_user_0", com.midebex.cjdg.R.layout.adapter_at_user);
      sKeys.put("layout/adapter_at_user_back_0", com.midebex.cjdg.R.layout.adapter_at_user_back);
      sKeys.put("layout/adapter_douyin_at_list_0", com.midebex.cjdg.R.layout.adapter_douyin_at_list);
      sKeys.put("layout/adapter_douyin_force_list_0", com.midebex.cjdg.R.layout.adapter_douyin_force_list);
      sKeys.put("layout/adapter_douyin_get_gold_0", com.midebex.cjdg.R.layout.adapter_douyin_get_gold);
      sKeys.put("layout/adapter_douyin_message_0", com.midebex.cjdg.R.layout.adapter_douyin_message);
      sKeys.put("layout/adapter_douyin_my_data_0", com.midebex.cjdg.R.layout.adapter_douyin_my_data);
      sKeys.put("layout/adapter_douyin_tag_list_0", com.midebex.cjdg.R.layout.adapter_douyin_tag_list);
      sKeys.put("layout/adapter_home_recomment_0", com.midebex.cjdg.R.layout.adapter_home_recomment);
      sKeys.put("layout/adapter_hot_list_0", com.midebex.cjdg.R.layout.adapter_hot_list);
      sKeys.put("layout/adapter_more_content_0", com.midebex.cjdg.R.layout.adapter_more_content);
      sKeys.put("layout/adapter_msg_head_0", com.midebex.cjdg.R.layout.adapter_msg_head);
      sKeys.put("layout/adapter_my_douyin_like_0", com.midebex.cjdg.R.layout.adapter_my_douyin_like);
      sKeys.put("layout/adapter_my_douyin_video_0", com.midebex.cjdg.R.layout.adapter_my_douyin_video);
      sKeys.put("layout/adapter_quick_login_identity_chose_0", com.midebex.cjdg.R.layout.adapter_quick_login_identity_chose);
      sKeys.put("layout/adapter_start_list_0", com.midebex.cjdg.R.layout.adapter_start_list);
      sKeys.put("layout/adapter_task_material_pic_0", com.midebex.cjdg.R.layout.adapter_task_material_pic);
      sKeys.put("layout/adapter_task_material_share_people_0", com.midebex.cjdg.R.layout.adapter_task_material_share_people);
      sKeys.put("layout/adapter_task_material_share_people_list_0", com.midebex.cjdg.R.layout.adapter_task_material_share_people_list);
      sKeys.put("layout/base_recyclerview_kotlin_0", com.midebex.cjdg.R.layout.base_recyclerview_kotlin);
      sKeys.put("layout/base_recyclerview_notswip_kotlin_0", com.midebex.cjdg.R.layout.base_recyclerview_notswip_kotlin);
      sKeys.put("layout/base_recyclerview_nottitle_kotlin_0", com.midebex.cjdg.R.layout.base_recyclerview_nottitle_kotlin);
      sKeys.put("layout/base_title_deppon_0", com.midebex.cjdg.R.layout.base_title_deppon);
      sKeys.put("layout/douyin_search_history_0", com.midebex.cjdg.R.layout.douyin_search_history);
      sKeys.put("layout/fragment_douyin_comment_newitem_0", com.midebex.cjdg.R.layout.fragment_douyin_comment_newitem);
      sKeys.put("layout/fragment_douyin_comment_subitem_0", com.midebex.cjdg.R.layout.fragment_douyin_comment_subitem);
      sKeys.put("layout/fragment_douyin_fans_list_0", com.midebex.cjdg.R.layout.fragment_douyin_fans_list);
      sKeys.put("layout/fragment_douyin_message_kotlin_0", com.midebex.cjdg.R.layout.fragment_douyin_message_kotlin);
      sKeys.put("layout/fragment_host_list_0", com.midebex.cjdg.R.layout.fragment_host_list);
      sKeys.put("layout/fragment_new_douyin_my_0", com.midebex.cjdg.R.layout.fragment_new_douyin_my);
      sKeys.put("layout/fragment_new_douyin_my_new_0", com.midebex.cjdg.R.layout.fragment_new_douyin_my_new);
      sKeys.put("layout/fragment_start_list_0", com.midebex.cjdg.R.layout.fragment_start_list);
      sKeys.put("layout/item_douyin_fen_0", com.midebex.cjdg.R.layout.item_douyin_fen);
      sKeys.put("layout/item_douyin_like_0", com.midebex.cjdg.R.layout.item_douyin_like);
      sKeys.put("layout/item_douyin_second_like_0", com.midebex.cjdg.R.layout.item_douyin_second_like);
      sKeys.put("layout/item_layout_douyin_fen_0", com.midebex.cjdg.R.layout.item_layout_douyin_fen);
      sKeys.put("layout/item_layout_douyin_focus_0", com.midebex.cjdg.R.layout.item_layout_douyin_focus);
      sKeys.put("layout/item_layout_message_0", com.midebex.cjdg.R.layout.item_layout_message);
      sKeys.put("layout/item_layout_message_sort_0", com.midebex.cjdg.R.layout.item_layout_message_sort);
      sKeys.put("layout/item_message_list_0", com.midebex.cjdg.R.layout.item_message_list);
      sKeys.put("layout/layout_fragment_message_0", com.midebex.cjdg.R.layout.layout_fragment_message);
      // The final entry. This map and INTERNAL_LAYOUT_ID_LOOKUP must gain or lose a layout
      // together, or getLayoutId and getDataBinder will disagree about which layouts this mapper
      // serves.
      sKeys.put("layout/view_comment_bottom_0", com.midebex.cjdg.R.layout.view_comment_bottom);
    }
  }
}
