/*
 * Applies a pick from the activity's shared popup list to the bank-card form. The popup's adapter
 * class decides whether the index refers to banks, provinces, cities or branches. The matching
 * index field and text on BindBankCardActivity are then updated. Choosing a different province
 * clears the city choice and reloads the city list, from CacheUtils or, on a cache miss, through a
 * city-list request.
 */
package com.briladex.briladex;

import com.briladex.briladex.adapter.DefaultTextAdapter;
import com.briladex.briladex.adapter.ItemListAdapter;
import com.briladex.briladex.adapter.PaddedTextAdapter;
import com.briladex.briladex.adapter.TitleTextAdapter;
import com.briladex.briladex.adapter.ValueTextAdapter;
import com.briladex.briladex.api.CityListRequest;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.popupwindow.OnItemPickListener;
import com.briladex.briladex.util.CacheUtils;

import java.util.List;

final class BindBankCardPickListener implements OnItemPickListener {

    final BindBankCardActivity activity;

    BindBankCardPickListener(final BindBankCardActivity act) {
        activity = act;
    }

    @Override
    public final void onItemSelected(final int position) {
        // The adapter is read before dismiss() and afterwards decides which list the index belongs
        // to.
        ItemListAdapter content = activity.popupWindow.getAdapter();
        activity.popupWindow.dismiss();
        if (content instanceof PaddedTextAdapter) {
            activity.bankIndex = position;
            activity.bankText.setText(activity.banks.get(position).bankName);
        } else if (content instanceof ValueTextAdapter) {
            // Re-picking the same province does nothing, so an existing city choice survives.
            if (activity.provinceIndex != position) {
                activity.provinceIndex = position;
                activity.provinceText.setText(activity.provinces.get(position).name);
                activity.cityText.setText("");
                // The old city index and list belong to the previous province, so they are cleared
                // and cannot point into the wrong list.
                activity.cityIndex = -1;
                activity.cities = null;
                String provinceCode = activity.provinces.get(position).code;
                // Cached lists are keyed per province, e.g. province code 11 gives the key
                // city_list_11.
                Object cacheContent = CacheUtils.get(String.format("city_list_%s", provinceCode));
                if (cacheContent == null) {
                    CityListRequest request = new CityListRequest(activity, "正在加载数据", activity);
                    // The request is tagged with id 2, and cities stays null until a result is
                    // stored.
                    request.setRequestId(2);
                    request.execute(new PostParameter[]{new PostParameter("provinceCode", provinceCode)});
                } else {
                    activity.cities = (List) cacheContent;
                }
            }
        } else if (content instanceof TitleTextAdapter) {
            activity.cityIndex = position;
            // Relies on cities having been filled by an earlier province pick.
            activity.cityText.setText(activity.cities.get(position).name);
        } else if (content instanceof DefaultTextAdapter) {
            activity.branchIndex = position;
            activity.branchNameEdit.setText(activity.branches.get(position).text);
        }
    }

}
