/*
 * Builds Android views for a stack described in JSON, where each child entry has a "type" that is
 * mapped to a TemplateType and rendered by a matching component class. render stores the event
 * callback and hands the stack's primary JSON to the subclass's renderComponent, which uses
 * addVerticalChildren or addHorizontalChildren to wrap the children in a LinearLayout and
 * renderComponentAt to place each one. addComponent dispatches each child on its type, and for
 * nested stacks it creates a new stack that shares the secondary and tertiary JSON, the callback
 * and the components list. Some of the created components go into that shared list, which
 * refreshButtons and resetButtons later scan for buttons to attach or detach.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons.CNDoubleButtonSplitRow;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons.FullWidthButtonComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNButtonComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.ComponentDividers;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNAddressForm;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNEditEmailForm;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNLabelToggleField;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNSelectionField;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNTextField;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNDoubleLabelRow;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNDoubleLabelSwitchRow;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNLabel;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNLabelToggle;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNSingleLabelBadgeRow;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNSingleLabelRow;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNItemSpacingType;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CNStackComponent {

    private static final String logTag = CNStackComponent.class.getSimpleName();

    /**
     * Unboxed when passed to setMargins, so it must hold a value before a stack with a background
     * color is laid out on API 21 or above.
     */
    protected Integer margin;
    /**
     * Counts components added through this stack's addComponent, starting from 0; nested stacks
     * keep their own count.
     */
    protected int index;
    /**
     * primaryJson describes this stack; secondaryJson and tertiaryJson are passed unchanged to
     * nested stacks, and tertiaryJson also goes to buttons. styleJson is only read, for
     * "backgroundColor".
     */
    protected JSONObject primaryJson, secondaryJson, tertiaryJson, styleJson;
    /**
     * Shared by reference with nested stacks created in addComponent, so one list gathers
     * components from the whole tree.
     */
    protected ArrayList<Object> components;
    /**
     * Set by render and passed on to nested stacks.
     */
    protected Callback callback;

    /**
     * Receives events from child components, with the component's template type, its index within
     * its stack and the object that raised the event.
     */
    public interface Callback {

        void onComponentEvent(TemplateType templateType, int index, Object sender);
    }
    
    private void addAddressForm(ActivityMobileBanking theActivity, ViewGroup rootView,
                                JSONObject jsonComponent, int index) {
        CNAddressForm addressForm = new CNAddressForm(jsonComponent);
        addressForm.configure(theActivity, rootView, new AddressFormCallback(this, index));
        this.components.add(addressForm);
    }

    private void addDoubleLabelRow(ActivityMobileBanking theActivity, ViewGroup rootView,
                                   JSONObject jsonComponent, boolean applyBackground, int index) {
        try {
            // Writes the flag into the component's own JSON object so that the row's constructor
            // sees it; this changes the caller's JSONObject.
            jsonComponent.put("applyBackground", applyBackground);
            CNDoubleLabelRow doubleLabelRow = new CNDoubleLabelRow(jsonComponent);
            doubleLabelRow.bind(theActivity, rootView, new DoubleLabelRowCallback(this, index, jsonComponent));
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(logTag, e.getMessage());
        }
    }

    private void addDoubleLabelSwitchRow(ActivityMobileBanking theActivity,
                                         ViewGroup rootView, JSONObject jsonComponent, boolean applyBackground, int index) {
        try {
            jsonComponent.put("applyBackground", applyBackground);
            CNDoubleLabelSwitchRow doubleLabelRow = new CNDoubleLabelSwitchRow(jsonComponent);
            doubleLabelRow.bind(theActivity, rootView, new DoubleLabelSwitchRowCallback(this, jsonComponent, index));
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(logTag, e.getMessage());
        }
    }

    private void addDoubleButtonSplitRow(ActivityMobileBanking theActivity,
                                         ViewGroup rootView, JSONObject jsonComponent, int index) {
        CNDoubleButtonSplitRow doubleButtonSplitRow = new CNDoubleButtonSplitRow(jsonComponent);
        doubleButtonSplitRow.render(theActivity, rootView, new DoubleButtonSplitRowCallback(this, index));
    }

    private void addEditEmailForm(ActivityMobileBanking theActivity, ViewGroup rootView,
                                  JSONObject jsonComponent, int index) {
        CNEditEmailForm editEmailForm = new CNEditEmailForm(jsonComponent);
        editEmailForm.configure(theActivity, rootView, new EditEmailFormCallback(this, index));
        this.components.add(editEmailForm);
    }

    private void addExtraLargeButton(ActivityMobileBanking theActivity, ViewGroup rootView,
                                     JSONObject jsonComponent, int index) {
        CNButtonComponent button = new FullWidthButtonComponent(jsonComponent);
        // The button is bound with the shared tertiaryJson as well as its own JSON.
        button.bind(theActivity, rootView, tertiaryJson, new ExtraLargeButtonCallback(this, index, jsonComponent));
        this.components.add(button);
    }

    private void addLabelToggle(ActivityMobileBanking theActivity, ViewGroup rootView,
                                JSONObject jsonComponent, int index) {
        JSONObject jsonLabelToggle = jsonComponent.optJSONObject("label");
        // A LabelToggle entry without a nested "label" object is skipped and nothing is added.
        if (jsonLabelToggle != null) {
            CNLabelToggle labelToggle = new CNLabelToggle(jsonLabelToggle);
            labelToggle.bind(theActivity, rootView, new LabelToggleCallback(this, index));
            this.components.add(labelToggle);
        }
    }

    private void addLabelToggleField(ActivityMobileBanking theActivity, ViewGroup rootView,
                                     JSONObject jsonComponent, int index) {
        CNLabelToggleField labelToggle = new CNLabelToggleField(jsonComponent);
        labelToggle.bind(theActivity, rootView, new LabelToggleSplitRowCallback(this, index));
    }

    private void addSelectionField(ActivityMobileBanking theActivity, ViewGroup rootView,
                                   JSONObject jsonComponent, int index) {
        CNSelectionField selectionField = new CNSelectionField(jsonComponent);
        selectionField.bind(theActivity, rootView, new SelectionFieldCallback(this, index));
        this.components.add(selectionField);
    }

    private void addSingleLabelBadgeRow(ActivityMobileBanking theActivity,
                                        ViewGroup rootView, JSONObject jsonComponent, boolean applyBackground, int index) {
        try {
            jsonComponent.put("applyBackground", applyBackground);
            CNSingleLabelBadgeRow singleLabelRow = new CNSingleLabelBadgeRow(jsonComponent);
            singleLabelRow.bind(theActivity, rootView, new SingleLabelBadgeRowCallback(this, index, jsonComponent));
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(logTag, e.getMessage());
        }
    }

    private void addSingleLabelRow(ActivityMobileBanking theActivity, ViewGroup rootView,
                                   JSONObject jsonComponent, boolean applyBackground, int index) {
        try {
            jsonComponent.put("applyBackground", applyBackground);
            CNSingleLabelRow singleLabelRow = new CNSingleLabelRow(jsonComponent);
            singleLabelRow.bind(theActivity, rootView, new SingleLabelRowCallback(this, index, jsonComponent));
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(logTag, e.getMessage());
        }
    }

    private void addText(ActivityMobileBanking theActivity, ViewGroup rootView, JSONObject jsonComponent) {
        JSONObject jsonLabel = jsonComponent.optJSONObject("label");
        if (jsonLabel != null) {
            CNLabel label = new CNLabel(jsonLabel);
            // A plain text label is bound with a null callback, so it does not report events.
            label.bind(theActivity, rootView, null);
            this.components.add(label);
        }
    }

    private void addTextField(ActivityMobileBanking theActivity, ViewGroup rootView,
                              JSONObject jsonComponent, int index) {
        CNTextField.InputType theInputType;
        // The type is read again here to choose the input type, e.g. "CurrencyTextField" maps to
        // Currency; any other type falls back to Text.
        String componentType = jsonComponent.optString("type");
        TemplateType templateType = TemplateType.getEnum(componentType);
        switch (templateType) {
            case TextField:
                theInputType = CNTextField.InputType.Text;
                break;
            case CurrencyTextField:
                theInputType = CNTextField.InputType.Currency;
                break;
            case EmailTextField:
                theInputType = CNTextField.InputType.Email;
                break;
            case PhoneTextField:
                theInputType = CNTextField.InputType.Phone;
                break;
            case NumberTextField:
                theInputType = CNTextField.InputType.Numbers;
                break;
            default:
                theInputType = CNTextField.InputType.Text;
        }
        CNTextField textField = new CNTextField(jsonComponent, theInputType);
        // The resolved templateType goes to the callback, so events report the specific field kind
        // rather than a generic TextField.
        textField.bind(theActivity, rootView, new TextFieldCallback(this, templateType, index));
        this.components.add(textField);
    }

    public void render(ActivityMobileBanking theActivity, ViewGroup rootView,
                       Callback callback) {
        // Stored before rendering starts, since addComponent passes it to nested stacks while
        // renderComponent runs.
        this.callback = callback;
        renderComponent(theActivity, rootView, primaryJson);
    }

    protected abstract void renderComponent(ActivityMobileBanking theActivity, ViewGroup rootView,
                                            JSONObject jsonComponent);

    /**
     * addVerticalChildren and addHorizontalChildren pass the value from getItemSpacing as the int
     * argument.
     */
    protected abstract void renderComponentAt(ActivityMobileBanking theActivity, ViewGroup rootView,
                                              JSONObject jsonComponent, int index);

    protected void addVerticalChildren(ActivityMobileBanking theActivity, ViewGroup rootView,
                                       JSONObject jsonComponent, JSONArray children) {
        int itemCount = children.length();
        // Configure wrapper to contain stack item(s)
        LinearLayout stackContainer = new LinearLayout(theActivity);
        stackContainer.setOrientation(LinearLayout.VERTICAL);
        // MarginLayoutParams are set here so that the cast in setMargins succeeds later on.
        stackContainer.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        String styleKey = JsonUtility.getFragmentString(styleJson, "backgroundColor");
        if (styleKey != null) { // Uses styleKey/backgroundColor
            // mutate() gives this container its own drawable, so the color filter does not tint
            // other users of rounded_corners.
            Drawable d = theActivity.getResources().getDrawable(R.drawable.rounded_corners).mutate();
            // SRC_ATOP paints the color only where the drawable is already opaque, so the rounded
            // shape is kept.
            d.setColorFilter(ThemeUtility.parseColor(styleKey), PorterDuff.Mode.SRC_ATOP);
            stackContainer.setBackground(d);
            // Below API 21 the container gets the colored background but no elevation or margins.
            if (Build.VERSION.SDK_INT >= 21) { // Add elevation for shadow
                stackContainer.setElevation(4.0f);
                setMargins(stackContainer, margin, margin, margin, margin);
            }
        }
        for (int i = 0; i < itemCount; i++) {
            JSONObject jsonChild = children.optJSONObject(i);
            // Spacing comes from the parent's "itemSpacing" and is the same for every child.
            renderComponentAt(theActivity, stackContainer, jsonChild,
                    getItemSpacing(theActivity, CNItemSpacingType.getEnum(jsonComponent.optString("itemSpacing"))));
            // Conditionally add divider between
            if (jsonComponent.optBoolean("itemDividers") && (i < itemCount - 1)) {
                new ComponentDividers(theActivity).addDivider(stackContainer);
            }
        }
        rootView.addView(stackContainer);
    }

    protected void addComponent(ActivityMobileBanking theActivity, ViewGroup rootView,
                              JSONObject jsonComponent, boolean applyBackground) {
        // Incremented before the dispatch and for every type, including stacks and Text, which do
        // not use it; for example, a Text entry followed by a TextField gives the field index 2.
        index++;
        String componentType = jsonComponent.optString("type");
        TemplateType templateType = TemplateType.getEnum(componentType);
        // A type that matches no case adds nothing.
        switch (templateType) {
            case HorizontalStack:
                // The nested stack reuses this stack's secondary and tertiary JSON, callback and
                // components list, so refreshButtons on an outer stack also reaches buttons in
                // nested stacks.
                new HorizontalStackComponent(jsonComponent, secondaryJson, tertiaryJson, components)
                        .render(theActivity, rootView, callback);
                break;
            case VerticalStack:
                new VerticalStackComponent(jsonComponent, secondaryJson, tertiaryJson, components)
                        .render(theActivity, rootView, callback);
                break;
            case Text:
                addText(theActivity, rootView, jsonComponent);
                break;
            case CurrencyTextField:
            case EmailTextField:
            case PhoneTextField:
            case NumberTextField:
            case TextField:
                addTextField(theActivity, rootView, jsonComponent, index);
                break;
            case SelectionField:
                addSelectionField(theActivity, rootView, jsonComponent, index);
                break;
            case ExtraLargeButton:
                addExtraLargeButton(theActivity, rootView, jsonComponent, index);
                break;
            case LabelToggle:
                addLabelToggle(theActivity, rootView, jsonComponent, index);
                break;
            case SingleLabelRow:
                addSingleLabelRow(theActivity, rootView, jsonComponent, applyBackground, index);
                break;
            case SingleLabelBadgeRow:
                addSingleLabelBadgeRow(theActivity, rootView, jsonComponent, applyBackground, index);
                break;
            case DoubleLabelRow:
                addDoubleLabelRow(theActivity, rootView, jsonComponent, applyBackground, index);
                break;
            case DoubleLabelSwitchRow:
                addDoubleLabelSwitchRow(theActivity, rootView, jsonComponent, applyBackground, index);
                break;
            case EditEmailFormFields:
                addEditEmailForm(theActivity, rootView, jsonComponent, index);
                break;
            case AddressFormFields:
                addAddressForm(theActivity, rootView, jsonComponent, index);
                break;
            case LabelToggleSplitRow:
                addLabelToggleField(theActivity, rootView, jsonComponent, index);
                break;
            case DoubleButtonSplitRow:
                addDoubleButtonSplitRow(theActivity, rootView, jsonComponent, index);
                break;
        }
    }

    public final void refreshButtons(Context basicContext) {
        // Attaches only the buttons that were added to components; rows bound without being added
        // are not included.
        ArrayList<CNButtonComponent> buttonList = getButtonComponents();
        for (CNButtonComponent button : buttonList) {
            button.attach(basicContext);
        }
    }

    public final void resetButtons(Context basicContext) {
        ArrayList<CNButtonComponent> buttonList = getButtonComponents();
        for (CNButtonComponent button : buttonList) {
            button.detach(basicContext);
        }
    }

    /**
     * Builds a new list on each call by filtering the shared components list by type, so it
     * reflects whatever has been added so far.
     */
    private ArrayList<CNButtonComponent> getButtonComponents() {
        ArrayList<CNButtonComponent> buttons = new ArrayList<>();
        for (Object o : components) {
            if (o instanceof CNButtonComponent) {
                buttons.add((CNButtonComponent)o);
            }
        }
        return buttons;
    }
    
    protected void addHorizontalChildren(ActivityMobileBanking theActivity, ViewGroup rootView, JSONObject jsonComponent, JSONArray children) {
        int itemCount = children.length();
        // Configure wrapper to contain stack item(s)
        LinearLayout stackContainer = new LinearLayout(theActivity);
        stackContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The weight sum equals the child count, so children that each have a weight of 1 share
        // the width equally, e.g. a third each for 3 children.
        stackContainer.setWeightSum(itemCount);
        stackContainer.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        String styleKey = JsonUtility.getFragmentString(styleJson, "backgroundColor");
        if (styleKey != null) { // Uses styleKey/backgroundColor
            Drawable d = theActivity.getResources().getDrawable(R.drawable.rounded_corners).mutate();
            d.setColorFilter(ThemeUtility.parseColor(styleKey), PorterDuff.Mode.SRC_ATOP);
            stackContainer.setBackground(d);
            if (Build.VERSION.SDK_INT >= 21) { // Add elevation for shadow
                stackContainer.setElevation(4.0f);
                setMargins(stackContainer, margin, margin, margin, margin);
            }
        }
        // Unlike the vertical layout, no dividers are added between horizontal items.
        for (int i = 0; i < itemCount; i++) {
            JSONObject jsonChild = children.optJSONObject(i);
            renderComponentAt(theActivity, stackContainer, jsonChild, getItemSpacing(theActivity, CNItemSpacingType.getEnum(jsonComponent.optString("itemSpacing"))));
        }
        rootView.addView(stackContainer);
    }

    protected int getItemSpacing(Context basicContext, CNItemSpacingType itemSpacingType) {
        switch (itemSpacingType) {
            case ItemSpacingSmall:
                // The cast binds before the division, so the pixel size is truncated and then
                // halved with integer division, e.g. 15.5px becomes 15 and then 7.
                return (int)basicContext.getResources().getDimension(R.dimen.marginSmall) / 2;
            case ItemSpacingMedium:
                return (int)basicContext.getResources().getDimension(R.dimen.marginMedium) / 2;
            case ItemSpacingLarge:
                return (int)basicContext.getResources().getDimension(R.dimen.marginLarge) / 2;
            default:
                // Unrecognized spacing types give 0, meaning no spacing.
                return 0;
        }
    }

    /**
     * Used for nested stacks so that they add to their parent's list instead of starting a new
     * one.
     */
    protected CNStackComponent(JSONObject primaryJson, JSONObject secondaryJson, JSONObject tertiaryJson, ArrayList<Object> components) {
        this.primaryJson = primaryJson;
        this.secondaryJson = secondaryJson;
        this.tertiaryJson = tertiaryJson;
        this.components = components;
    }

    public CNStackComponent(JSONObject primaryJson, JSONObject secondaryJson, JSONObject tertiaryJson) {
        // A top-level stack starts with its own empty list.
        this(primaryJson, secondaryJson, tertiaryJson, new ArrayList<>());
    }

    protected void setMargins(ViewGroup container, int left, int top, int right, int bottom) {
        // Requires the container to already carry MarginLayoutParams, which the add*Children
        // methods set; the params are changed in place before the container is added to its
        // parent.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)container.getLayoutParams();
        params.setMargins(left, top, right, bottom);
    }
}
