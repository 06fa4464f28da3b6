/*
 * Supplies the five settings rows, each with a title and description from the shared texts, and
 * colours them by login state. Row 0 also shows a login status, red when logged out and green when
 * logged in; the other rows turn gray while logged out. Row positions match those used by
 * SettingItemClickListener.
 */
package com.zalleria.payment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleria.layout.LayoutFactory;
import com.zalleria.state.UserSession;

final class SettingsAdapter extends BaseAdapter {

    private SettingsAdapter(ZalleRiaUserSetting settings) {
        this.settings = settings;
        // The two arrays are parallel: index i of the titles pairs with index i of the
        // descriptions. getCount uses the titles length, which is 5.
        this.itemTitles = new String[] {
                ZalleRiaUserSetting.texts.getAccountTitle(),
                ZalleRiaUserSetting.texts.getPurchaseHistoryTitle(),
                ZalleRiaUserSetting.texts.getContactUsTitle(),
                ZalleRiaUserSetting.texts.getPhoneRequestTitle(),
                ZalleRiaUserSetting.texts.getResetTitle()
        };
        this.itemDescriptions = new String[] {
                ZalleRiaUserSetting.texts.getAccountDescription(),
                ZalleRiaUserSetting.texts.getPurchaseHistoryDescription(),
                ZalleRiaUserSetting.texts.getContactUsDescription(),
                ZalleRiaUserSetting.texts.getPhoneRequestDescription(),
                ZalleRiaUserSetting.texts.getResetDescription()
        };
        // The session is kept and its loggedIn flag is read on each getView, so redrawn rows
        // follow the current state.
        this.session = UserSession.getInstance();
    }

    SettingsAdapter(ZalleRiaUserSetting settings, byte dummy) {
        this(settings);
    }

    @Override
    public final int getCount() {
        return this.itemTitles.length;
    }

    @Override
    public final Object getItem(int position) {
        return this.itemTitles[position];
    }

    @Override
    public final long getItemId(int position) {
        // The row id is the position itself.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        String itemTitle = this.itemTitles[position];
        String itemDescription = this.itemDescriptions[position];

        RelativeLayout rlyContainer;

        // A recycled convertView is reused as is, so every branch below sets the visibility and
        // both colours, clearing whatever the previous row left.
        if (convertView == null) {
            rlyContainer = LayoutFactory.createItemLayout(this.settings);
        } else {
            rlyContainer = (RelativeLayout) convertView;
        }

        // The item layout must contain views with LayoutFactory's title, description and status
        // ids; if one is missing, findViewById returns null.
        TextView txtItemTitle = (TextView) rlyContainer.findViewById(LayoutFactory.titleId);
        TextView txtItemDescription = (TextView) rlyContainer.findViewById(LayoutFactory.descriptionId);
        TextView txtItemStatus = (TextView) rlyContainer.findViewById(LayoutFactory.statusId);
        txtItemTitle.setText(itemTitle);
        txtItemDescription.setText(itemDescription);

        if (position == 0) {
            txtItemStatus.setVisibility(View.VISIBLE);

            if (!this.session.loggedIn) {
                txtItemStatus.setText(ZalleRiaUserSetting.texts.getNotLoggedInStatus());
                txtItemStatus.setTextColor(Color.RED);
            } else {
                txtItemStatus.setText(ZalleRiaUserSetting.texts.getLoggedInStatus());
                // rgb(51, 153, 0) is a green.
                txtItemStatus.setTextColor(Color.rgb(51, 153, 0));
            }
            txtItemTitle.setTextColor(Color.BLACK);
            txtItemDescription.setTextColor(Color.BLACK);
        } else {
            // Other rows hide the status view with GONE, which also removes its space from the
            // layout.
            txtItemStatus.setVisibility(View.GONE);
            if (!this.session.loggedIn) {
                txtItemTitle.setTextColor(Color.GRAY);
                txtItemDescription.setTextColor(Color.GRAY);
            } else {
                txtItemTitle.setTextColor(Color.BLACK);
                txtItemDescription.setTextColor(Color.BLACK);
            }
        }

        return rlyContainer;
    }

    private String[] itemTitles;
    private String[] itemDescriptions;
    private UserSession session;
    private ZalleRiaUserSetting settings;
}
