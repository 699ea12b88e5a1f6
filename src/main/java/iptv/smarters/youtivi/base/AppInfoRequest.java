/*
 * Empty subclass that fixes TypeHolder's type argument to AppInfoModel.
 */
package iptv.smarters.youtivi.base;

import iptv.smarters.youtivi.models.AppInfoModel;

import reflect.TypeHolder;

class AppInfoRequest extends TypeHolder<AppInfoModel> {
    public AppInfoRequest() {
    }
}
