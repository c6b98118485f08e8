/*
 * Turns a Form into an ordered list of row view models and keeps the rows' visibility, values and
 * errors in step with the form's fields. The constructor lays out the rows, indexes fields and
 * rows by id, group and prerequisite, and then computes visibility once. setFieldValues and
 * selectOption write values through fieldsById and then rerun updateVisibility, which hides
 * dependants whose prerequisite value does not match. The validation and error methods mark rows
 * and return the list index of the first bad row, and formValues gathers the values of shown rows
 * plus those of shown SubForm summaries.
 */
package com.velleza.android.kotlin.forms

import com.velleza.android.kotlin.R
import com.velleza.android.kotlin.api.model.FieldValue
import com.velleza.android.kotlin.api.model.Form
import com.velleza.android.kotlin.api.model.FormField
import com.velleza.android.kotlin.api.model.FormGroup
import com.velleza.android.kotlin.api.model.Option
import com.velleza.android.kotlin.common.platform.StringResolver
import java.io.Serializable

data class FormViewModel(private val form: Form)
    : Serializable {

    /**
     * Rows in display order; within this class they are only added or removed during init, so the
     * indexes in indexById stay valid.
     */
    val items = ArrayList<FormItemViewModel>()
    /**
     * Holds the form's own FormField objects, so a value written here changes the field in
     * form.fields.
     */
    private var fieldsById: Map<String, FormField>
    private val fieldsByGroup: Map<String, List<FormField>>
    private var itemsByGroupId: Map<String, List<FormItemViewModel>>
    /**
     * Maps a prerequisite field id to the rows whose field names it as prerequisite.fieldId.
     */
    private var dependentsByFieldId: Map<String, List<FormItemViewModel>> = emptyMap()
    // root prerequisite fields followed by all of their dependants, level by level
    private var rootFieldIds: List<String> = emptyList()
    /**
     * Maps a field id to that field's row position in items; rows without a field are not
     * included.
     */
    private var indexById: Map<String, Int> = emptyMap()

    init {
        fieldsById = form.fields.associateBy({ it.id }, { it })
        fieldsByGroup = form.fields.filter { it.groupId != null }.groupBy({ it.groupId!! }, { it })
        val groupsById = form.groups.associateBy { it.id }
        val isInlineField = { field: FormField ->
            val group = groupsById[field.groupId]!!
            group.layout.equals("Inline", ignoreCase = true) || group.layout.isNullOrEmpty()
        }
        // A group's layout is matched against "SubForm" ignoring case; fields in a group that is
        // neither inline nor SubForm get no row.
        val isSubFormField = { field: FormField -> groupsById[field.groupId]!!.layout.equals("SubForm", ignoreCase = true) }
        // These sets make sure each group is emitted only once, at the position of its first
        // field. For example, fields a(g1), b, c(g1) with g1 inline give the rows title g1, a, c,
        // padding, b.
        val addedInlineGroupFields = HashSet<String>()
        val addedSubFormGroupFields = HashSet<String>()

        val processInlineFormField: (FormField) -> Unit = { field ->
            val groupId = field.groupId
            if (!groupId.isNullOrEmpty() && isInlineField(field) && addedInlineGroupFields.add(groupId!!)) {
                val group = groupsById[groupId]!!
                items.add(FormGroupItemViewModel(group, FormRowType.INLINE_GROUP_TITLE))
                fieldsByGroup[groupId]!!.forEach { items.add(FormFieldItemViewModel(it, group)) }
                items.add(FormGroupItemViewModel(group, FormRowType.PADDING))
            }
        }

        val processSubFormField: (FormField) -> Unit = { field ->
            val groupId = field.groupId
            if (!groupId.isNullOrEmpty() && isSubFormField(field) && addedSubFormGroupFields.add(groupId!!)) {
                val group = groupsById[groupId]!!
                items.add(FormGroupSummaryItemViewModel(group, fieldsByGroup[groupId]!!))
            }
        }

        // Only a null groupId counts as ungrouped, so a field whose groupId is an empty string
        // matches none of the three handlers.
        val processUngroupedFormField: (FormField) -> Unit = { field: FormField ->
            if (field.groupId == null) {
                items.add(FormFieldItemViewModel(field))
            }
        }

        val removeLastPadding: () -> Unit = {
            if (items.last().rowType == FormRowType.PADDING) {
                items.remove(items.last())
            }
        }

        for (field in form.fields) {
            processInlineFormField(field)
            processSubFormField(field)
            processUngroupedFormField(field)
        }

        // Removes the spacer that the last inline group leaves at the end, so the list does not
        // end with padding.
        removeLastPadding()
        itemsByGroupId = items.filter { it.group != null }.groupBy { it.group!!.id }
        // Every !! here is guarded by the filter, which keeps only rows whose field has a non-null
        // prerequisite fieldId.
        dependentsByFieldId = items.filter { it.field?.prerequisite?.fieldId != null }.groupBy { it.field!!.prerequisite!!.fieldId!! }
        rootFieldIds = collectRootFieldIds()
        // This is built after the padding is removed, so the positions match the final list.
        indexById = items.mapNotNull { item -> item.field?.id?.let { it to items.indexOf(item) } }.toMap()
        updateVisibility()
    }

    fun setFieldValues(fieldValues: List<FieldValue>) {
        // Ids that match no field are ignored; visibility is recalculated once after all the
        // values are written.
        fieldValues.forEach { fieldsById[it.id]?.value = it.value }
        updateVisibility()
    }

    fun getFieldValue(id: String): String? {
        // Looks only at rows, so an id that has no row throws because first finds nothing.
        return items.first { it.field?.id == id }.field?.value
    }

    fun findItem(predicate: (FormItemViewModel) -> Boolean): FormItemViewModel? {
        return items.firstOrNull(predicate)
    }

    private fun collectRootFieldIds(): List<String> {
        val result = ArrayList<String>()
        val dependentFieldIds = ArrayList<String>()

        for (fieldId in dependentsByFieldId.keys) {
            // A root is a prerequisite field that has no prerequisite of its own. For example, if
            // B depends on A and C depends on B, only A is a root, and the result becomes A, B, C.
            if (fieldsById[fieldId]!!.prerequisite == null) {
                result.add(fieldId)
                dependentFieldIds.add(fieldId)
            }
        }

        collectDependentFieldIds(result, dependentFieldIds)
        return result
    }

    /*
    * Recursively collects all dependant fieldIds
    * */
    private fun collectDependentFieldIds(result: MutableList<String>, ids: List<String>) {
        val newIds = ArrayList<String>()
        for (fieldId in ids) {
            val dependants = dependentsByFieldId[fieldId] ?: continue
            for (child in dependants) {
                result.add(child.field!!.id)
                newIds.add(child.field!!.id)
            }
        }
        // Each level is appended before the next, so every parent comes before its dependants in
        // the result.
        if (newIds.isNotEmpty()) collectDependentFieldIds(result, newIds)
    }

    /*
    * Calculate and update visibility of all items
    * */
    fun updateVisibility() {
        items.forEach {
            // Rows flagged isHidden keep their current isShown. All other rows start shown, so the
            // later passes only ever switch rows off.
            if (!it.isHidden) it.isShown = true
        }
        applyPrerequisiteValues()
        // Group items are rebuilt in map order; SubForm groups are skipped.
        for ((groupId, groupFields) in itemsByGroupId) {
            val group = form.groups.firstOrNull { it.id == groupId }!!
            if (group.layout == "SubForm") continue
            val visibleGroupFields = groupFields.filter { it.isShown }
            val atLeastOneIsHidden = visibleGroupFields.any { it.isHidden }
            // Every row of the group, including its title and padding, is hidden unless a shown
            // row in it also has isHidden set.
            if (!atLeastOneIsHidden) {
                groupFields.forEach { it.isShown = false }
            }
        }
    }

    private fun applyPrerequisiteValues() {
        // Because rootFieldIds lists parents before children, a parent's isShown is final before
        // its dependants read it. So with A → B → C, hiding B also hides C, even if C's
        // prerequisite value matches.
        for (rootFieldId in rootFieldIds) {
            val children = dependentsByFieldId[rootFieldId]
            if (children == null) continue
            val rootValue = fieldsById[rootFieldId]!!.value
            val rootItem = items.firstOrNull { it.field?.id == rootFieldId }!!
            for (item in children) {
                val prerequisite = item.field?.prerequisite
                val values = prerequisite?.values
                // A dependant with no prerequisite values is always hidden.
                item.isShown = rootItem.isShown && values != null && values.contains(rootValue)
            }
        }
    }

    fun selectOption(fieldId: String, option: Option) {
        fieldsById[fieldId]!!.value = option.id
        updateVisibility()
    }

    fun selectSenderCountry(countryCode: String) {
        val field = fieldsById["SenderCountry"] ?: return
        // Does nothing if there is no SenderCountry field or no option with that id.
        field.options?.firstOrNull { it.id == countryCode }?.let { selectOption("SenderCountry", it) }
    }

    fun validateInlineGroups(fieldValues: List<FieldValue>, validator: FieldValidator) {
        // Validates only SubForm summary rows that contain at least one of the given field ids.
        items.filterIsInstance(FormGroupSummaryItemViewModel::class.java)
                .filter { it.fields.any { field -> fieldValues.any { it.id == field.id } } }
                .forEach { it.validate(validator) }
    }

    fun validateAll(validator: FieldValidator): Pair<Boolean, Int?> {
        var firstInvalidItemIndex: Int? = null
        for (index in items.indices) {
            val item = items[index]
            // Every shown and enabled row is validated, so each one gets its own error state, but
            // only the position of the first failure is kept.
            if (item.isShown && item.isEnabled) {
                val isValid = item.validate(validator)
                if (firstInvalidItemIndex == null && !isValid) {
                    firstInvalidItemIndex = index
                }
            }
        }
        return if (firstInvalidItemIndex != null) {
            false to firstInvalidItemIndex
        } else true to null
    }

    fun setSenderEmailError(error: String): Int? {
        return items.firstOrNull { it.field?.id == "SenderEmail" }?.let {
            it.errorMessage = error
            // This return leaves setSenderEmailError itself, giving the row's position; the result
            // is null when there is no SenderEmail row.
            return indexById[it.field?.id]
        }
    }

    fun applyFormErrors(formErrors: FormErrors): Int? {
        var firstErrorItemIndex = -1
        for (error in formErrors.errors) {
            val item = items.firstOrNull { it.field?.id == error.fieldId } ?: continue
            item.errorMessage = error.message
            val itemIndex = item.field?.id?.let { indexById[it] } ?: 0
            // Keeps the smallest position: errors on rows 5 and 2 give 2. Errors whose field has
            // no row are skipped.
            if (firstErrorItemIndex == -1 || firstErrorItemIndex > itemIndex) {
                firstErrorItemIndex = itemIndex
            }
        }
        return if (firstErrorItemIndex != -1) firstErrorItemIndex else null
    }

    fun getGroupFields(group: FormGroup): List<FormField> = fieldsByGroup[group.id]!!

    fun showFormErrors(formErrors: List<FormError>, resourceProvider: StringResolver) {
        for (error in formErrors) {
            items.firstOrNull { it.field?.id == error.fieldId }?.errorMessage = error.message
            attachErrorToSubForm(error)
        }
        // The generic required message overwrites any field message on summary rows that have
        // collected errors; nothing in this class clears those errors between calls.
        items.filter { it is FormGroupSummaryItemViewModel && it.errors.isNotEmpty() }
                .forEach { it.errorMessage = resourceProvider.getString(R.string.error_field_required) }
    }

    private fun attachErrorToSubForm(error: FormError) {
        val groupId = fieldsById[error.fieldId]?.groupId
        if (groupId.isNullOrEmpty()) return
        val group = form.groups.firstOrNull { it.id == groupId }!!
        // Here the layout is compared to "SubForm" with exact case, unlike the case-insensitive
        // check in the constructor.
        if (group.layout != "SubForm") return
        val groupSummaryViewModel = items.firstOrNull { it.group?.id == groupId }!! as FormGroupSummaryItemViewModel
        groupSummaryViewModel.errors.add(error)
    }

    /**
     * Includes every field, even hidden ones, with a null value sent as an empty string.
     */
    fun getFieldValueMap() = fieldsById.mapValues { (_, field) -> FieldValue(field.id, field.value ?: "") }

    val formValues: List<FieldValue>
        get() {
            // Reading this property has a side effect: an empty checkbox value is written back to
            // the field as "false".
            clearEmptyCheckboxes()
            val result = ArrayList<FieldValue>()
            items.forEach {
                val field: FormField? = it.field ?: return@forEach
                if (it.isShown) {
                    // A shown field with a null value is left out of the result, not sent as an
                    // empty string.
                    val value: String? = field!!.value ?: return@forEach
                    result.add(FieldValue(field.id, value!!))
                }
            }
            result.addAll(collectGroupValues())
            return result
        }

    private fun collectGroupValues(): List<FieldValue> {
        val result = ArrayList<FieldValue>()
        items.filterIsInstance(FormGroupSummaryItemViewModel::class.java).forEach { groupSummary ->
            if (!groupSummary.isShown) return@forEach
            for (field in groupSummary.fields) {
                val value = field.value ?: continue
                result.add(FieldValue(field.id, value))
            }
        }
        return result
    }

    private fun clearEmptyCheckboxes() {
        for (item in items) {
            if (item.rowType == FormRowType.CHECKBOX) {
                // Rows of type CHECKBOX are expected to carry a field, so this !! holds for them.
                val field = item.field!!
                if (field.value.isNullOrEmpty()) field.value = "false"
            }
        }
    }

    companion object
}
