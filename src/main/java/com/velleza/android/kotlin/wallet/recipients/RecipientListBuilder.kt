/*
 * Builds the sectioned wallet recipient list. It fetches beneficiaries with DB_AND_API on the io
 * scheduler, removes entries matching the account holder, sorts the rest by full name, then splits
 * them into same-country and different-country groups. Each list the repository emits becomes a
 * fresh item list with a fixed shape: same-country header, its recipients, a someone-new entry,
 * different-country header, its recipients, a second someone-new entry, then a myself header and
 * item. Each click callback is attached only to the items of its own kind.
 */
package com.velleza.android.kotlin.wallet.recipients

import com.velleza.android.kotlin.R
import com.velleza.android.kotlin.api.model.Account
import com.velleza.android.kotlin.api.model.CountryProfile
import com.velleza.android.kotlin.api.model.Recipient
import com.velleza.android.kotlin.api.source.DataSource
import com.velleza.android.kotlin.common.list.RecyclerViewItem
import com.velleza.android.kotlin.common.platform.SchedulerProvider
import com.velleza.android.kotlin.common.platform.StringResolver
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository
import com.velleza.android.kotlin.common.section.SectionHeaderItem
import com.velleza.android.kotlin.wallet.recipients2.MyselfItem
import com.velleza.android.kotlin.wallet.recipients2.RecipientItem
import com.velleza.android.kotlin.wallet.recipients2.SomeoneNewItem
import io.reactivex.Observable
import io.reactivex.functions.Function

class RecipientListBuilder(private val recipientRepository: BeneficiaryRepository,
                           private val scheduler: SchedulerProvider,
                           private val resourceProvider: StringResolver
) {

    fun loadRecipientItems(account: Account?,
                           countryProfile: CountryProfile?,
                           onRecipientClickedListener : (recipient: Recipient) -> Unit,
                           onMyselfClickedListener    : () -> Unit,
                           onSameCountrySomeoneNewListener     : () -> Unit,
                           onDifferentCountrySomeoneNewListener: () -> Unit) : Observable<List<RecyclerViewItem<*>>>
    {
        return recipientRepository.fetchBeneficiaries(DataSource.DB_AND_API)
                .subscribeOn(scheduler.io())
                .map({recipients -> excludeSelf(recipients, account)})
                .map(SortRecipients)
                .map({recipients ->
                    val items = mutableListOf<RecyclerViewItem<*>>()
                    items.add(createSameCountryHeader(countryProfile))
                    items.addAll(sameCountryItems(recipients, account, onRecipientClickedListener))
                    items.add(createSameCountrySomeoneNewItem(onSameCountrySomeoneNewListener))

                    items.add(createDifferentCountryHeader())
                    items.addAll(differentCountryItems(recipients, account, onRecipientClickedListener))
                    items.add(createDifferentCountrySomeoneNewItem(onDifferentCountrySomeoneNewListener))

                    items.add(createMyselfHeader())
                    items.add(createMyselfItem(onMyselfClickedListener))
                    items
                })
    }


    /**
     * A null profile or country yields an empty-string name in the formatted header.
     */
    private fun createSameCountryHeader(countryProfile: CountryProfile?): SectionHeaderItem
            = SectionHeaderItem(resourceProvider.getFormattedString(R.string.wallet_recipients_header_same_country, countryProfile?.country?.name ?: ""))

    private fun createDifferentCountryHeader(): SectionHeaderItem
            = SectionHeaderItem(resourceProvider.getString(R.string.wallet_recipients_header_different_country))

    private fun createMyselfHeader(): SectionHeaderItem
            = SectionHeaderItem(resourceProvider.getString(R.string.wallet_recipients_header_myself))


    /**
     * Both someone-new items have the same type and differ only in the callback they are given.
     */
    private fun createSameCountrySomeoneNewItem(onClick: () -> Unit)     : SomeoneNewItem      = SomeoneNewItem(onClick)
    private fun createDifferentCountrySomeoneNewItem(onClick: () -> Unit): SomeoneNewItem      = SomeoneNewItem(onClick)
    private fun createMyselfItem(onClick: () -> Unit)                    : MyselfItem          = MyselfItem(onClick)


    private fun sameCountryItems(recipients: List<Recipient>,
                                 account: Account?, onRecipientClicked : (recipient: Recipient) -> Unit)
            : List<RecipientItem>
    {
        // This filter and the one in differentCountryItems are exact complements, so each
        // remaining recipient lands in exactly one section.
        return recipients.filter {recipient ->  isSameCountry(recipient.address?.country?.code, account)}
                .map { RecipientItem(it, onRecipientClicked) }
    }

    private fun differentCountryItems(recipients: List<Recipient>,
                                      account: Account?, onRecipientClicked : (recipient: Recipient) -> Unit)
            : List<RecipientItem>
    {
        return recipients.filter {recipient ->  !isSameCountry(recipient.address?.country?.code, account)}
                .map { RecipientItem(it, onRecipientClicked) }
    }

    private fun excludeSelf(recipients: List<Recipient>,
                    account: Account?): List<Recipient>  = recipients.filter({recipient -> !isSameRecipient(recipient, account)})

    /**
     * Case-sensitive equality of possibly-null codes. When the account, its country or its code is
     * null, only recipients without a country code count as same-country.
     */
    private fun isSameCountry(countryCode: String?, account: Account?): Boolean
            = countryCode == account?.country?.code

    /**
     * A recipient is treated as the account holder only if mobile number, first name and last name
     * all match ignoring case. For example, "0711"/"Ann"/"Lee" matches an account with
     * "0711"/"ANN"/"lee".
     */
    private fun isSameRecipient(recipient: Recipient, account: Account?): Boolean
            = recipient.mobileNo.equals(account?.mobile, ignoreCase = true)
            && recipient.firstName.equals(account?.firstName, ignoreCase = true)
            && recipient.lastName.equals(account?.lastName, ignoreCase = true)


    /**
     * Sort recipients
     */
    object SortRecipients : Function<List<Recipient>, List<Recipient>> {
        // Lets the object be passed straight to Observable.map as an RxJava Function.
        override fun apply(recipients: List<Recipient>): List<Recipient> = sortByName(recipients)


        internal fun sortByName(input : List<Recipient>): List<Recipient> {
            // sortedWith is stable, so recipients with equal full names keep their fetched order.
            val recipients = input.sortedWith(NameComparator())
            return recipients
        }


        /**
         * Compare recipient basing on their full names.
         */
        internal class NameComparator : Comparator<Recipient> {

            override fun compare(first: Recipient, second: Recipient): Int {
                // compareValues puts null full names first, then uses case-sensitive String order,
                // so "Zoe" sorts before "bob".
                return compareValues(first.fullName, second.fullName)
            }
        }
    }
}
