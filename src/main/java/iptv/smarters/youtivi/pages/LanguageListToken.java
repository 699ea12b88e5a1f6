/*
 * Gson type token that carries the generic List<LanguageModel> type.
 */
package iptv.smarters.youtivi.pages;

import iptv.smarters.youtivi.models.LanguageModel;

import java.util.List;

import reflect.TypeHolder;

class LanguageListToken extends TypeHolder<List<LanguageModel>> {
}
