/*
 * Turns a TransactionDetails model into a header string, a share-receipt text and a flat list of
 * rows. At construction it formats the header and builds the sections: the timeline section first,
 * then one section per group. The init block then flattens the sections into a map keyed by
 * position, which getItem and itemCount expose. Property initializers run in declaration order, so
 * sections is filled before init reads it.
 */
package com.velleza.android.kotlin.transactiondetails

import com.velleza.android.kotlin.api.model.Group
import com.velleza.android.kotlin.api.model.FormField
import com.velleza.android.kotlin.api.model.TransactionDetails
import com.velleza.android.kotlin.api.model.TransactionTimeline
import com.velleza.android.kotlin.common.util.AmountFormatter

data class TransactionDetailsViewModel(
        private val model: TransactionDetails, private val numberFormatter: AmountFormatter,
                                       private val isIdVerificationEnabled: Boolean) {

    companion object

    private val id: String = model.id
    private val receiveCountry: String = model.receiveCountry
    private val recipientName: String = model.recipientName
    private val receiveAmount: Double = model.receiveAmount
    private val receiveCurrency: String = model.receiveCurrency
    private val deliveryMethod: String = model.deliveryMethod

    /**
     * A null header format gives an empty string, and any parameters are then ignored.
     */
    val headerText: String = formatTemplate(model.header.format, model.header.parameters)
    private val sections: List<DetailsSection> = buildSections(model.groups, model.timeline)
    val shareReceiptText: String = findShareReceiptText(model.groups)

    /**
     * Each section is followed by its items; all of them are
     * flattened into one hash table keyed by position.
     */
    private val timelineItems = HashMap<Int, Any>()
    /**
     * Counts section headers as well as items; for example, two sections with 2 and 3 items give
     * 7.
     */
    val itemCount: Int

    init {
        var index = 0
        for (section in sections) {
            // Each section header takes the next position, and its items follow it one after
            // another.
            timelineItems[index++] = section
            for (item in section.items) {
                timelineItems[index++] = item
            }
        }
        itemCount = index
    }

    fun getItem(position: Int): Any? {
        // A position with no entry, such as a negative one or one at or past itemCount, gives null
        // instead of throwing.
        return if (timelineItems.containsKey(position)) timelineItems[position] else null
    }

    /**
     * Fills one placeholder per parameter, from left to right. Each parameter replaces the first
     * {word} tag that is still in the text. For example, "Send {c} to {n}" with [12.5, "ref1"]
     * first puts the formatted 12.5 in place of {c}, then "ref1" in place of {n}. Parameters left
     * over once no tag remains are skipped, and tags with no parameter stay as they are.
     */
    private fun formatTemplate(format: String?, parameters: List<Any>?): String {
        val regex = Regex("\\{[\\w]+\\}")
        var result = format ?: ""
        parameters?.forEach {
            val valueTag = regex.find(result)
            if (valueTag != null) {
                val formattedValue =
                        if (valueTag.value == "{c}" && it is Double) numberFormatter.format(it)
                        else it.toString()
                // The search runs again on the updated text, so the next parameter lands in the
                // next tag that has not been replaced.
                result = result.replaceRange(valueTag.range, formattedValue)
            }
        }
        return result
    }

    private fun buildSections(groups: List<Group>,
                              timeline: TransactionTimeline): List<DetailsSection> {
        val sections = mutableListOf<DetailsSection>()
        // The timeline section is always built first, so position 0 is always its header.
        val timelineSection = DetailsSection(timeline.title)
        val action = timeline.action
        // The action row is added only when an action exists, and it comes before the history row.
        if (action != null) {
            timelineSection.items.add(TimelineActionViewModel(action, isIdVerificationEnabled))
        }
        timelineSection.items.add(
                TimelineHistoryViewModel(timeline.type, timeline.current, timeline.history))
        sections.add(timelineSection)
        for (group in groups) {
            val section = DetailsSection(group.label)
            for (field in group.fields) {
                val label = field.label ?: ""
                // Only the "Button" type becomes a button row; any other type becomes a
                // label-value row.
                when (field.type) {
                    "Button" -> section.items.add(DetailsButtonViewModel(field.id, label))
                    else -> section.items.add(DetailsLabelValueViewModel(label, fieldText(field)))
                }
            }
            sections.add(section)
        }
        return sections
    }

    /**
     * Returns the text of the first group that contains a share-receipt button, or an empty string
     * when no group does.
     */
    private fun findShareReceiptText(groups: List<Group>): String {
        for (group in groups) {
            if (group.fields.any { DetailsButtonViewModel.ID_SHARE_RECEIPT == it.id }) {
                return buildSectionText(group)
            }
        }
        return ""
    }

    private fun buildSectionText(group: Group): String {
        var result = ""
        val fields = group.fields.filter {
            // exclude the share receipt button field from the text
            DetailsButtonViewModel.ID_SHARE_RECEIPT != it.id
        }
        for (field in fields) {
            val label = field.label ?: ""
            // Each field adds one "label: value" line ending in a newline; for example, label Fee
            // with value 2.00 gives "Fee: 2.00\n".
            result += "{label}: {value}\n"
                    .replace("{label}", label, true)
                    .replace("{value}", fieldText(field), true)
        }
        return result
    }

    /**
     * FormattedText fields are built from their format and parameters; other fields use the raw
     * value, and a null value becomes an empty string.
     */
    private fun fieldText(field: FormField): String {
        return when (field.type) {
            "FormattedText" -> formatTemplate(field.format ?: "", field.parameters)
            else -> field.value ?: ""
        }
    }

}
