/*
 * Builds the account summary list. The constructor flattens a MemberAccounts object into one
 * ordered list of AccountSummaryRow items, and getView draws each row according to which of its
 * fields is set. Rows can be headers (title), footers (subtitle), a routing number row (detail),
 * accounts (account) or summary note items (summaryNote). getView tests these fields in that
 * order, so the first non-null one decides how the row looks. Every row uses one item layout whose
 * sections are shown or hidden on each bind, and the looked-up views are cached in a holder stored
 * in the view tag. isEnabled allows selection only on rows flagged true that carry no title or
 * subtitle; loadAccounts sets that flag on account rows.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalvano.MobileBanking.Adapters.Models.AccountSummaryRow;
import com.dalvano.MobileBanking.Data.Models.Account;
import com.dalvano.MobileBanking.Data.Models.AccountCreditCard;
import com.dalvano.MobileBanking.Data.Models.AccountCrossGroup;
import com.dalvano.MobileBanking.Data.Models.AccountHouseholding;
import com.dalvano.MobileBanking.Data.Models.AccountLinked;
import com.dalvano.MobileBanking.Data.Models.AccountLoan;
import com.dalvano.MobileBanking.Data.Models.AccountShare;
import com.dalvano.MobileBanking.Data.Models.MemberAccounts;
import com.dalvano.MobileBanking.Data.Models.SummaryNote;
import com.dalvano.MobileBanking.Data.Models.SummaryNoteItem;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Accounts;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class AccountSummaryAdapter extends ArrayAdapter<AccountSummaryRow> {

    /**
     * Kept so getView can read the hint font colour for footer and routing number rows on each
     * bind.
     */
    final Context context;
    private final LayoutInflater inflater;
    /**
     * Theme list colour painted behind account rows and summary note containers.
     */
    private int backgroundColor;
    /**
     * Warning colour used for the past due notice and for the text of past due accounts.
     */
    private int alertColor;


    public AccountSummaryAdapter(Context context, MemberAccounts accounts) {
        // Starts from an empty backing list; loadAccounts fills it through ArrayAdapter.add, so
        // rows exist as soon as the constructor returns.
        super(context, R.layout.list_item_summary_account, new ArrayList<AccountSummaryRow>());
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.backgroundColor = BrandingColors.getThemeListColor(context);
        this.alertColor = BrandingColors.getThemeWarningColor(context);
        // Rows are built only here, once, from the accounts passed in; the colours above are read
        // later by getView.
        loadAccounts(accounts);
    }


    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        // Reuse rowView or create a new one
        AccountSummaryViewHolder holder;
        AccountSummaryRow row = getItem(position); // Account to render
        if (rowView == null) {
            holder = new AccountSummaryViewHolder();
            rowView = this.inflater.inflate(R.layout.list_item_summary_account, parent, false);
            holder.headerLayout = rowView.findViewById(R.id.Account_HeaderLayout);
            holder.accountLayout = rowView.findViewById(R.id.Account_AccountLayout);
            holder.availableLayout = rowView.findViewById(R.id.Account_AvailableLayout);
            holder.balanceLayout = rowView.findViewById(R.id.Account_BalanceLayout);
            holder.aprLayout = rowView.findViewById(R.id.Account_AprLayout);
            holder.noteContainer = rowView.findViewById(R.id.AccountSummary_SubAccount_NoteContainer);
            holder.headerText = rowView.findViewById(R.id.Account_Header);
            holder.descriptionText = rowView.findViewById(R.id.Account_Description);
            holder.noticeText = rowView.findViewById(R.id.Account_Notice);
            holder.availableText = rowView.findViewById(R.id.Account_Available);
            holder.availableLabel = rowView.findViewById(R.id.Account_AvailableLabel);
            holder.balanceText = rowView.findViewById(R.id.Account_Balance);
            holder.balanceLabel = rowView.findViewById(R.id.Account_BalanceLabel);
            holder.aprText = rowView.findViewById(R.id.Account_Apr);
            holder.aprLabel = rowView.findViewById(R.id.Account_AprLabel);
            holder.titleText = rowView.findViewById(R.id.LISA_Title);
            holder.subtitleText = rowView.findViewById(R.id.LISA_SubTitle);
            holder.footerText = rowView.findViewById(R.id.AccountSummary_Footer_Text);
            holder.routingNumberText = rowView.findViewById(R.id.AccountSummary_Footer_RoutingNumber);
            // The layout's default colour lists are captured once at inflate time, so a recycled
            // view that was tinted for a past due account can be set back to its normal colours.
            holder.descriptionColors = holder.descriptionText.getTextColors();
            holder.availableLabelColors = holder.availableLabel.getTextColors();
            holder.availableTextColors = holder.availableText.getTextColors();
            holder.balanceLabelColors = holder.balanceLabel.getTextColors();
            holder.balanceTextColors = holder.balanceText.getTextColors();
            // This adapter never shows the payment and due date sections, so they are hidden once
            // when the view is inflated, and nothing later makes them visible again.
            rowView.findViewById(R.id.Account_PaymentLayout).setVisibility(View.GONE);
            rowView.findViewById(R.id.Account_PaymentDueDateLayout).setVisibility(View.GONE);
            rowView.setTag(holder); // Cache view holder to avoid repeated view lookups
        } else {
            holder = (AccountSummaryViewHolder) rowView.getTag();
        }

        // Reset layout visibility
        holder.headerLayout.setVisibility(View.GONE);
        // Every optional section is hidden before binding because a recycled view may still show
        // sections from the row it held before; each branch below turns on only what its row
        // needs. The balance layout is not part of this reset.
        holder.headerText.setVisibility(View.GONE);
        holder.accountLayout.setVisibility(View.GONE);
        holder.noticeText.setVisibility(View.GONE);
        holder.availableLayout.setVisibility(View.GONE);
        holder.aprLayout.setVisibility(View.GONE);
        holder.noteContainer.setVisibility(View.GONE);
        holder.titleText.setVisibility(View.GONE);
        holder.subtitleText.setVisibility(View.GONE);
        holder.footerText.setVisibility(View.GONE);
        holder.routingNumberText.setVisibility(View.GONE);

        // Bind data
        if (row != null && row.title != null) {
            // Header row
            if (!row.title.isEmpty()) {
                holder.headerText.setText(row.title);
                holder.headerText.setVisibility(View.VISIBLE);
            }
            // The header band is shown even when the title is empty, so an empty section title
            // still gives a header band, just without text.
            holder.headerLayout.setVisibility(View.VISIBLE);

        } else if (row != null && row.subtitle != null) {
            // Footer row (summary note remark or last login attempt)
            holder.footerText.setTextColor(BrandingColors.getFontHintColor(context));
            // Reached by summary note remark rows and by the last login row. This branch is tested
            // before detail and account, so a row with both subtitle and detail is drawn as a
            // footer.
            holder.footerText.setText(row.subtitle);
            holder.footerText.setVisibility(View.VISIBLE);

        } else if (row != null && row.detail != null) {
            // Account Routing Number Footer
            holder.routingNumberText.setTextColor(BrandingColors.getFontHintColor(context));
            // The detail text is already formatted by loadAccounts through RoutingNumber_Title, so
            // it is shown as is.
            holder.routingNumberText.setText(row.detail);
            holder.routingNumberText.setVisibility(View.VISIBLE);


        } else if (row != null && row.account != null) {
            // Account rows
            holder.accountLayout.setVisibility(View.VISIBLE);
            // Account rows get the theme list colour as background, the same colour note
            // containers get.
            holder.accountLayout.setBackgroundColor(this.backgroundColor);
            // Description
            holder.descriptionText.setText(describeAccount(row.account));
            // Display Past Due message for all accounts if member needs to pay
            if (row.account.isPaymentPastDue()) {
                // The past due notice uses the alert colour; for other rows the reset above keeps
                // the notice hidden.
                holder.noticeText.setVisibility(View.VISIBLE);
                holder.noticeText.setTextColor(this.alertColor);
                holder.noticeText.setText(StringResource.Accounts_PastDueAppendedMessage.getResourceValue());
            }
            // Available (display only if account config allows balance and available)
            String availableValue = row.account.getAvailable();
            // Available is shown only when the account config allows both balance and available
            // and the value is non-empty. No else is needed, because the reset already hid the
            // available layout.
            if (Accounts.getConfig().displayBalanceAndAvailable() && availableValue != null && !availableValue.isEmpty()) {
                holder.availableLayout.setVisibility(View.VISIBLE);
                holder.availableLabel.setText(StringResource.AccountHistory_AvailableTitle.getResourceValue());
                holder.availableText.setText(AppUtils.formatCurrency(availableValue));
            }
            // Balance
            String balance = row.account.getBalance();
            // Balance always gets text. For example, with balance "" the label is cleared and the
            // text becomes the balance-not-available message, not a formatted amount.
            if (balance != null && !balance.isEmpty()) {
                holder.balanceLabel.setText(StringResource.AccountHistory_BalanceTitle.getResourceValue());
                holder.balanceText.setText(AppUtils.formatCurrency(balance));
            } else {
                holder.balanceLabel.setText(null);
                holder.balanceText.setText(StringResource.Misc_BalanceNotAvailable.getResourceValue());
            }
            // Configurable Account APR value (display only if account config allows)
            if (Accounts.getConfig().shouldShowCertificateDetails() && row.account instanceof AccountShare) {
                AccountShare accountShare = (AccountShare) row.account;
                String apr = accountShare.getApr();
                if (apr != null && !apr.isEmpty()) {
                    holder.aprLayout.setVisibility(View.VISIBLE);
                    holder.aprLabel.setText(StringResource.Misc_InterestRate.getResourceValue());
                    holder.aprText.setText(AppUtils.formatPercent(apr));
                }
            }
            // Override account description, balance, available text color if payment is past due
            if (row.account.isPaymentPastDue()) {
                // Alert colours are set after the text. The else branch restores the cached
                // defaults; without it, a view recycled from a past due row would keep the alert
                // colour on a normal account.
                holder.descriptionText.setTextColor(this.alertColor);
                holder.availableLabel.setTextColor(this.alertColor);
                holder.availableText.setTextColor(this.alertColor);
                holder.balanceLabel.setTextColor(this.alertColor);
                holder.balanceText.setTextColor(this.alertColor);
            } else {
                holder.descriptionText.setTextColor(holder.descriptionColors);
                holder.availableLabel.setTextColor(holder.availableLabelColors);
                holder.availableText.setTextColor(holder.availableTextColors);
                holder.balanceLabel.setTextColor(holder.balanceLabelColors);
                holder.balanceText.setTextColor(holder.balanceTextColors);
            }

        } else if (row != null && row.summaryNote != null) {
            // Summary Note Item
            boolean isClickableUrl = row.summaryNote.isUrl();
            // Note container
            holder.noteContainer.setVisibility(View.VISIBLE);
            // Note containers share the account row background colour.
            holder.noteContainer.setBackgroundColor(this.backgroundColor);
            // A new listener is set on every bind and replaces the one from the view's previous
            // row; it gets this adapter, the URL flag and the row.
            holder.noteContainer.setOnClickListener(new SummaryNoteClickListener(this,isClickableUrl,row));
            // Title
            String title = row.summaryNote.getSummaryNoteName();
            if (title != null && !title.isEmpty()) {
                holder.titleText.setText(title);
                holder.titleText.setVisibility(View.VISIBLE);
            }
            // Value (display only if not hyperlink)
            String noteValue = row.summaryNote.getSummaryNoteValue();
            // The note value is shown only when it is non-empty and the note is not a URL; URL
            // notes show just their title.
            if (noteValue != null && !noteValue.isEmpty() && !isClickableUrl) {
                holder.subtitleText.setText(noteValue);
                holder.subtitleText.setVisibility(View.VISIBLE);
            }
            // Remark
            String remark = row.subtitle;
            if (remark != null && !remark.isEmpty()) {
                holder.footerText.setText(row.subtitle);
                holder.footerText.setVisibility(View.VISIBLE);
            }
        }

        return rowView;
    }


    @Override
    public boolean isEnabled(int position) {
        // For example, a householding section whose allowInquiry() is false adds rows flagged
        // false, so they are drawn but cannot be selected. Header and footer rows are always
        // disabled because their title or subtitle is set.
        AccountSummaryRow row = getItem(position);
        // Disable list item selection if row object flagged = false, or title/subtitle not null
        boolean isListItemEnabled = false;
        if (row != null && row.flagged && row.title == null && row.subtitle == null) {
            isListItemEnabled = true;
        }
        return isListItemEnabled;
    }


    @Override
    public boolean hasStableIds() {
        // ArrayAdapter uses the position as the item id, so ids follow row order; this adapter
        // fills that order only in its constructor.
        return true;
    }


    /**
     * Row order is member shares, loans, cards and linked accounts, then summary notes,
     * householding sections, cross account groups, the last login footer and finally the routing
     * number row.
     */
    private void loadAccounts(MemberAccounts accounts) {

        addAll(new ArrayList<AccountSummaryRow>());

        // Add member accounts first
        addAccountSection(accounts.getShares(), StringResource.Accounts_SectionTitleShares.getResourceValue(), true);
        // Member sections always pass true, so their account rows are selectable.
        addAccountSection(accounts.getLoans(), StringResource.Accounts_SectionTitleLoans.getResourceValue(), true);
        addAccountSection(accounts.getCards(), StringResource.Accounts_SectionTitleCards.getResourceValue(), true);
        addAccountSection(accounts.getLinkedAccounts(), StringResource.Accounts_SectionTitleExternal.getResourceValue(), true);
        // Add summary note content
        this.addSummaryNotes(accounts.getSummaryNotes());
        // Add householding accounts
        for (AccountHouseholding householdingAccount : accounts.getHouseholdingAccounts()) {
            // Householding section titles are prefixed with the group description; for example, a
            // description "Joint" gives "Joint: " followed by the shares title. Each row's
            // selectable flag is the group's allowInquiry() value.
            addAccountSection(householdingAccount.getShares(), householdingAccount.getDescription() + ": " + StringResource.Accounts_SectionTitleShares.getResourceValue(), householdingAccount.allowInquiry());
            addAccountSection(householdingAccount.getLoans(), householdingAccount.getDescription() + ": " + StringResource.Accounts_SectionTitleLoans.getResourceValue(), householdingAccount.allowInquiry());
            addAccountSection(householdingAccount.getCards(), householdingAccount.getDescription() + ": " + StringResource.Accounts_SectionTitleCards.getResourceValue(), householdingAccount.allowInquiry());
        }
        // Add cross accounts
        for (AccountCrossGroup crossAccountGroup : accounts.getCrossAccountGroups()) {
            // Each cross account group becomes one section titled by the group description, and
            // its rows are always selectable.
            addAccountSection(crossAccountGroup.getCrossAccounts(), crossAccountGroup.getDescription(), true);
        }

        // Add a footnote row for last login attempt
        String lastLoginAttemptDateString = accounts.getLastLoginAttemptDate();
        // The last login row is added only when a non-empty date string is present. The date is
        // passed as the argument of the formatted resource string and stored as subtitle, so
        // getView draws it as a footer.
        if (lastLoginAttemptDateString != null && !lastLoginAttemptDateString.isEmpty()) {
            AccountSummaryRow lastLoginAttemptRow = new AccountSummaryRow();
            lastLoginAttemptRow.subtitle = StringResource.Accounts_LastLoginAttemptDate.getResourceValue(lastLoginAttemptDateString);
            this.add(lastLoginAttemptRow);
        }

        // Add a detail row for routing number
        String routingNumber = SessionState.mobileConfig.getInstitutionConfig().getRoutingNumber();
        // The routing number comes from the session's institution config; when it is null or
        // empty, no detail row is added.
        if (routingNumber != null && !routingNumber.isEmpty()) {
            AccountSummaryRow routingNumberAccountRow = new AccountSummaryRow();
            routingNumberAccountRow.detail = StringResource.RoutingNumber_Title.getResourceValue(routingNumber);
            this.add(routingNumberAccountRow);
        }
    }


    /**
     * The header row is added just before the first account, so a null or empty list adds nothing,
     * not even a header. Every account row in the section gets the same flag.
     */
    private void addAccountSection(ArrayList<? extends Account> accounts, String sectionTitle, boolean enabled) {

        if (accounts != null && accounts.size() > 0) {
            boolean needsHeader = true; // need header
            for (Account account : accounts) {
                // Account Section Header
                if (needsHeader) {
                    needsHeader = false; // header displayed
                    AccountSummaryRow titleRow = new AccountSummaryRow();
                    titleRow.title = sectionTitle;
                    this.add(titleRow);
                }
                // Account Section Items
                AccountSummaryRow accountRow = new AccountSummaryRow();
                accountRow.flagged = enabled;
                accountRow.account = account; // Add the account to the row
                this.add(accountRow);
            }
        }

    }


    /**
     * Each note adds a title row, one row per note item and a remark row. The remark row is added
     * even without a remark: an empty remark shows an empty footer, and a null remark leaves a row
     * whose sections all stay hidden.
     */
    private void addSummaryNotes(ArrayList<SummaryNote> summaryNotes) {

        if (summaryNotes != null) {
            for (SummaryNote summary : summaryNotes) {
                // Header
                AccountSummaryRow titleRow = new AccountSummaryRow();
                titleRow.title = summary.getSummaryNoteTitle();
                this.add(titleRow);
                // Summary items
                for (SummaryNoteItem item : summary.getSummaryNoteItem()) {
                    AccountSummaryRow noteRow = new AccountSummaryRow();
                    noteRow.summaryNote = item;
                    this.add(noteRow);
                }
                // Footer
                AccountSummaryRow remarkRow = new AccountSummaryRow();
                remarkRow.subtitle = summary.getSummaryNoteRemark();
                this.add(remarkRow);
            }
        }

    }


    /**
     * Shares and loans get the closed suffix when closed. Household cards use
     * getDescriptionNoAccount; linked accounts show their description. Any other Account type
     * returns null, which leaves the description text empty.
     */
    private String describeAccount(Account account) {

        String accountName = null;
        // Account name by account type
        if (account instanceof AccountShare) {
            accountName = account.getDescription();
            if (account.isClosed()) {
                accountName += StringResource.Accounts_AccountClosedAppendedMessage.getResourceValue();
            }
        } else if (account instanceof AccountLoan) {
            accountName = account.getDescription();
            if (account.isClosed()) {
                accountName += StringResource.Accounts_AccountClosedAppendedMessage.getResourceValue();
            }
        } else if (account instanceof AccountCreditCard) {
            if (account.isHouseholdingAccount()) {
                accountName = account.getDescriptionNoAccount();
            } else {
                accountName = account.getDescription();
            }
        } else if (account instanceof AccountLinked) {
            accountName = account.getDescription();
        }

        return accountName;
    }


    // Reduce View look ups
    private class AccountSummaryViewHolder {
        View headerLayout;
        View accountLayout;
        View availableLayout;
        View balanceLayout;
        View aprLayout;
        View noteContainer;
        TextView headerText;
        TextView descriptionText;
        TextView noticeText;
        TextView availableText;
        TextView availableLabel;
        TextView balanceText;
        TextView balanceLabel;
        TextView aprText;
        TextView aprLabel;
        TextView titleText;
        TextView subtitleText;
        TextView footerText;
        TextView routingNumberText;
        /**
         * Default colour lists captured at inflate time. getView restores them on rows that are
         * not past due.
         */
        ColorStateList descriptionColors;
        ColorStateList availableLabelColors;
        ColorStateList availableTextColors;
        ColorStateList balanceLabelColors;
        ColorStateList balanceTextColors;
    }


}
