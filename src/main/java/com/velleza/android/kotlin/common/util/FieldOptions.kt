/*
 * Gives the option map for a form field, with the male and female labels localized when the field
 * id matches the gender field.
 */
package com.velleza.android.kotlin.common.util

import android.content.Context
import com.velleza.android.kotlin.R
import com.velleza.android.kotlin.api.model.FieldInfo

object FieldOptions {

    @JvmStatic
    fun localizedOptions(context: Context, fieldInfo: FieldInfo): Map<String, String> {
        if (fieldInfo.isIdEqualTo("txtGender")) {
            // The copy keeps the field's own map unchanged while the two labels are added or
            // overwritten.
            val optionsMap = HashMap<String, String>(fieldInfo.options)
            optionsMap["male"] = context.getString(R.string.label_male)
            optionsMap["female"] = context.getString(R.string.label_female)
            return optionsMap
        }
        // Other fields get their options as they are, or an empty map when there are none.
        return fieldInfo.options ?: emptyMap()
    }
}
