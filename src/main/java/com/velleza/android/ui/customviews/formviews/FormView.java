/*
 * Builds and runs a whole form on a ViewGroup from a Form model. The constructor clears the
 * container, adds one legacy field view per FormField, links prerequisite-dependent fields, and
 * sets their initial visibility. Unless groupFields is false, it then replaces each group's fields
 * with one summary row. Edits go through a per-field handler that stores the value, re-evaluates
 * dependent visibility recursively and reports onFormChanged. Four maps hold the shared state:
 * fields and views by field id in form order, summaries by group id, and dependents by
 * prerequisite id. validateAndScroll and showErrors mark failures and scroll to the first one, or
 * to its group summary.
 */
package com.velleza.android.ui.customviews.formviews;

import android.app.Application;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;

import com.velleza.android.kotlin.api.model.Form;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.FormGroup;
import com.velleza.android.kotlin.api.model.Option;
import com.velleza.android.kotlin.api.model.Prerequisite;
import com.velleza.android.kotlin.common.platform.StringResolver;
import com.velleza.android.kotlin.forms.FieldValidator;
import com.velleza.android.kotlin.forms.FieldView;
import com.velleza.android.kotlin.forms.FormError;
import com.velleza.android.kotlin.forms.FormErrors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import lombok.Builder;

@Deprecated
public class FormView {
    private final Form form;
    /**
     * Field id to model, filled in buildFields and used to turn validation and error results back
     * into fields.
     */
    private final Map<String, FormField> fieldsById;
    /**
     * A LinkedHashMap keeps form order, so validation walks fields in the order they were added
     * and the first failure found is the earliest in the form.
     */
    private final LinkedHashMap<String, FieldView> fieldViews;
    /**
     * Group id to summary row. It stays empty when grouping is off or the form has no groups, so
     * scrollTargetFor then returns the field view itself.
     */
    private final LinkedHashMap<String, FieldViewGroupSummaryOld> groupSummaries;
    private final FormListener listener;
    private final FormGroupListener groupListener;
    private final ViewGroup container;
    /**
     * Prerequisite field id to the fields whose visibility depends on its value; built once by
     * linkDependentFields.
     */
    private final Map<String, List<FormField>> dependentFields = new HashMap<>();
    private NestedScrollView scrollView;
    private final FieldValidator validator;

    @Builder
    private FormView(Form form, FormListener listener, FormGroupListener groupListener, NestedScrollView scrollView, ViewGroup container, Boolean groupFields) {
        this.form = form;
        // Null listeners are replaced by no-op implementations, so later callbacks need no null
        // checks.
        this.listener = listener != null ? listener : new NoOpFormListener();
        this.groupListener = groupListener != null ? groupListener : new NoOpFormGroupListener();
        this.scrollView = scrollView;
        this.container = container;
        // The validator resolves its messages through the Application taken from the container's
        // context.
        this.validator = new FieldValidator(new StringResolver((Application) container.getContext().getApplicationContext()));

        // Maps are presized from the field and group counts; getFields() must be non-null, while
        // getGroups() may be null.
        int formFieldCount = form.getFields().size();
        fieldsById = new HashMap<>(formFieldCount);
        fieldViews = new LinkedHashMap<>(formFieldCount);
        groupSummaries = new LinkedHashMap<>(form.getGroups() == null ? 0 : form.getGroups().size());

        // Order matters here: clear, add all field views, then group. addGroupSummaries reads the
        // child indices of the field views already in the container.
        container.removeAllViews();
        buildFields();

        // The flag is boxed, and null counts as true, so grouping is on unless explicitly false.
        if (groupFields == null || groupFields) {
            addGroupSummaries();
        }
    }

    // ----- PUBLIC METHODS ----- //

    public void setSelectedOption2(String fieldId, Option option) {
        // The cast assumes fieldId names a COUNTRY field, whose view was built as
        // FieldViewCountry.
        FieldViewCountry fieldViewCountry = (FieldViewCountry) fieldViews.get(fieldId);
        fieldViewCountry.setSelectedOption(option);
    }

    /**
     * Scrolls to the first invalid field found and return if the validation succeeded or not
     */
    public boolean validateAndScroll() {
        View firstFailedField = null;
        for (Map.Entry<String, FieldView> entry : fieldViews.entrySet()) {
            // Rows hidden with GONE, such as dependents whose prerequisite is not met, are skipped
            // and cannot fail validation.
            if (entry.getValue().getVisibility() == View.GONE) {
                continue;
            }
            // Container rows carry no value of their own and are never validated.
            boolean isContainer = entry.getValue().isContainer();
            // A visible field fails when its own validation gives an error, which it then shows.
            String error = isContainer ? null : validator.validateField(fieldsById.get(entry.getKey()));
            if (error != null) {
                entry.getValue().setError(error);
            }
            if (firstFailedField == null && error != null) {
                // Only the first error picks the scroll target, but later failing fields still get
                // their error shown.
                firstFailedField = scrollTargetFor(fieldsById.get(entry.getKey()), (View) entry.getValue());
            }
        }

        // Summaries validate after all fields. A summary becomes the target only if no field
        // failed first. A failing grouped field already points at its summary through
        // scrollTargetFor.
        for (Map.Entry<String, FieldViewGroupSummaryOld> entry : groupSummaries.entrySet()) {
            boolean valid = entry.getValue().validate();
            if (firstFailedField == null && !valid) {
                firstFailedField = entry.getValue();
            }
        }

        boolean invalid = firstFailedField != null;

        if (invalid) {
            // Jumps straight to the target's top, unlike showErrors, which scrolls smoothly.
            scrollView.scrollTo(0, firstFailedField.getTop());
        }

        return !invalid;
    }

    public void showErrors(FormErrors formErrors) {
        View firstFailedView = null;
        // Errors whose field id is not in this form are ignored. Each matching error is set on its
        // field view and, for a grouped field, also added to that group's summary.
        for (FormError error : formErrors.getErrors()) {
            FormField field = fieldsById.get(error.getFieldId());
            if (field == null) {
                continue;
            }
            // fieldViews gets an entry for every key put in fieldsById, so the view is non-null
            // once the field was found.
            FieldView view = fieldViews.get(error.getFieldId());

            String groupId = field.getGroupId();
            // Grouped fields were taken out of the container, so the summary row is where the user
            // can see the error.
            if (groupId != null && groupSummaries.containsKey(groupId)) {
                groupSummaries.get(groupId).addError(error);
            }

            view.setError(error.getMessage());

            if (firstFailedView == null) {
                firstFailedView = scrollTargetFor(field, (View) view);
            }
        }

        if (firstFailedView != null) {
            // Scrolls to the first error in errors-list order, not necessarily the highest one on
            // screen.
            scrollView.smoothScrollTo(0, firstFailedView.getTop());
        }
    }

    // ----- PRIVATE METHODS ----- //

    private View scrollTargetFor(FormField field, View view) {
        // Grouped fields have no position of their own in the container, so their summary row
        // stands in as the scroll target.
        String groupId = field.getGroupId();
        if (groupId != null && groupSummaries.containsKey(groupId)) {
            return groupSummaries.get(groupId);
        }
        return view;
    }

    private void addGroupSummaries() {
        if (form.getGroups() == null) {
            return;
        }
        // For each group, fields whose group id matches ignoring case are collected in form order,
        // and their views are removed from the container.
        for (final FormGroup group : form.getGroups()) {
            Integer firstViewIndex = null;
            final List<FormField> groupFields = new ArrayList<>();
            for (FormField currentField : form.getFields()) {
                if (!group.getId().equalsIgnoreCase(currentField.getGroupId())) {
                    continue;
                }

                groupFields.add(currentField);
                View fieldView = (View) fieldViews.get(currentField.getId());
                if (firstViewIndex == null) {
                    // The index is read before this group's removals, so the summary lands where
                    // the group started. Example: members at indices 2, 3 and 4 give index 2; all
                    // three are removed and the summary is inserted at 2.
                    firstViewIndex = container.indexOfChild(fieldView);
                }
                container.removeView(fieldView);
            }

            // A group with no matching fields gets no summary and no map entry.
            if (firstViewIndex != null) {
                FieldViewGroupSummaryOld summaryView = FieldViewGroupSummaryOld.create(container);
                summaryView.bind(group, groupFields);

                // The lambda captures this group's field list and summary, so each click reports
                // the same list the summary was bound to.
                summaryView.setOnClickListener(v ->
                        handleGroupSummaryClick(group, groupFields, summaryView));

                groupSummaries.put(group.getId(), summaryView);
                container.addView(summaryView, firstViewIndex);
            }
        }
    }

    private void handleGroupSummaryClick(FormGroup group,
                                         List<FormField> groupFields,
                                         FieldViewGroupSummaryOld summaryView) {
        // Only the group with id "address" and lookup enabled branches here. With text, it asks
        // for an address lookup and passes the summary's current errors; without text, it reports
        // a plain click. Every other group reports onGroupErrorsChecked with its errors.
        if ("address".equals(group.getId()) && group.isAddressLookupEnabled()) {
            if (summaryView.hasText()) {
                groupListener.onGroupAddressLookup(group, groupFields, summaryView.getErrors());
            } else {
                groupListener.onGroupClicked(group, groupFields);
            }
        } else {
            groupListener.onGroupErrorsChecked(group, groupFields, summaryView.getErrors());
        }
    }

    private void buildFields() {
        FieldViewFactory viewFactory = new FieldViewFactory(container);
        // Each field gets its own change handler and is added to the container in form order, so
        // container order starts out matching the maps.
        for (FormField field : form.getFields()) {
            FieldView fieldView = viewFactory.createLegacyView(field, listener, createValueChangeHandler(field));
            container.addView((View) fieldView);
            fieldsById.put(field.getId(), field);
            fieldViews.put(field.getId(), fieldView);
        }
        // Links must exist before applyAllVisibility, which reads dependentFields to show or hide
        // rows.
        linkDependentFields(fieldsById);
        applyAllVisibility();
    }

    private Function1<String, Unit> createValueChangeHandler(FormField field) {
        // Runs on each edit: store the value on the model, update dependent visibility, then
        // notify with the whole form.
        return newValue -> {
            field.setValue(newValue);
            updateDependents(field);
            listener.onFormChanged(form);
            return Unit.INSTANCE;
        };
    }

    private void applyAllVisibility() {
        // Walks every field, not just the roots, so every prerequisite's dependents get an initial
        // state. A dependent reached more than once is simply set again.
        for (FormField field : form.getFields()) {
            updateDependents(field);
        }
    }

    private void linkDependentFields(Map<String, FormField> fieldsById) {
        for (FormField field : form.getFields()) {
            Prerequisite prerequisite = field.getPrerequisite();
            // A field without a prerequisite, or whose prerequisite id is not in the form, is
            // never linked, so updateDependents never changes its visibility.
            if (prerequisite == null) {
                continue;
            }
            FormField prerequisiteField = fieldsById.get(prerequisite.getFieldId());
            if (prerequisiteField == null) {
                continue;
            }
            // Get-or-create the list, then put it back; re-putting an existing list is harmless.
            List<FormField> dependantFields = dependentFields.get(prerequisiteField.getId());
            if (dependantFields == null) {
                dependantFields = new ArrayList<>();
            }
            dependantFields.add(field);
            dependentFields.put(prerequisiteField.getId(), dependantFields);
        }
    }

    private void updateDependents(FormField field) {
        List<FormField> dependentFields = this.dependentFields.get(field.getId());
        if (dependentFields == null || dependentFields.isEmpty()) {
            return;
        }
        final String fieldValue = field.getValue();
        for (FormField dependentField : dependentFields) {
            FieldView fieldView = fieldViews.get(dependentField.getId());

            // Shown when the prerequisite's current value is in the allowed values list; any other
            // value, null included unless listed, hides it.
            if (dependentField.getPrerequisite().getValues().contains(fieldValue)) {
                fieldView.setVisibility(View.VISIBLE);
            } else {
                // The hidden field loses its value and is rebound with a fresh handler, so its
                // view shows the cleared value and no stale input remains in a hidden branch.
                dependentField.setValue(null);
                fieldView.bindField(dependentField, createValueChangeHandler(dependentField));
                fieldView.setVisibility(View.GONE);
            }
            // Recursion carries the change down chains. Example: with A→B→C, if A takes a value B
            // does not allow, B is cleared and hidden, and B's now-null value then decides C.
            updateDependents(dependentField);
        }
    }

    // ----- INNER CLASSES ----- //

    public static class NoOpFormListener implements FormListener {
        @Override
        public void onFieldChanged(FormField field) {
        }

        @Override
        public void onFormChanged(Form form) {
        }
    }

    /**
     * onFieldChanged comes from country selections in legacy views; onFormChanged follows every
     * value edit.
     */
    public interface FormListener {
        void onFieldChanged(FormField field);

        void onFormChanged(Form form);
    }

    /**
     * Default used when no group listener is given, so summary clicks then do nothing.
     */
    public static class NoOpFormGroupListener implements FormGroupListener {
        @Override
        public void onGroupClicked(FormGroup group, List<FormField> groupFields) {

        }

        @Override
        public void onGroupErrorsChecked(FormGroup group, List<FormField> groupFields, List<FormError> groupErrors) {

        }

        @Override
        public void onGroupAddressLookup(FormGroup group, List<FormField> groupFields, List<FormError> groupErrors) {

        }
    }

    /**
     * Group callbacks, raised only from summary-row clicks through handleGroupSummaryClick.
     */
    public interface FormGroupListener {
        void onGroupClicked(FormGroup group, List<FormField> groupFields);
        void onGroupErrorsChecked(FormGroup group, List<FormField> groupFields, List<FormError> groupErrors);
        void onGroupAddressLookup(FormGroup group, List<FormField> groupFields, List<FormError> groupErrors);
    }
}
