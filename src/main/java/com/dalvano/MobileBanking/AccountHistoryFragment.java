package com.dalvano.MobileBanking;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.AccountHistoryAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SearchBarViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.HistoryItem;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.HistorySection;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Section;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TransactionFilterType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.DisplayFormatUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ParserUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.Data.Models.AccountNickname;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Accounts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AccountsHistory;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.UpdateNicknamesRequest;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.JsonConverter;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import java.util.ArrayList;
import java.util.Iterator;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays the account history.
 */
public class AccountHistoryFragment extends BaseMobileBankingFragment
{
	/**
	 * The log tag.
	 */
	private static final String logTag4 = "Pa";
	/**
	 * The associated account.
	 */
	JSONObject subAccount;
	/**
	 * Sent with every page request and written into the statement selector as its selected value.
	 */
	int cardHistoryType;
	/**
	 * Any search text.
	 */
	String searchText;
	/**
	 * Any value other than All makes applyBackground rebuild the whole list and show the footer
	 * row instead of the spinner.
	 */
	TransactionFilterType filterType = TransactionFilterType.All;
	/**
	 * The continue key.
	 */
	String continueKey;
	RecyclerView historyList;
	private AccountHistoryAdapter adapter;
	/**
	 * The request parameters.
	 */
	JSONObject requestParams;
	/**
	 * Once set, the collapsible list and action button rows are left out, and the footer replaces
	 * the spinner.
	 */
	boolean endOfHistory;
	boolean loading;
	/**
	 * All history sections loaded.
	 */
	ArrayList<HistorySection> historySections;
	/**
	 * The layout sections.
	 */
	ArrayList<Section> sections;
	/**
	 * The manager for the layout.
	 */
	LinearLayoutManager layoutManager;
	/**
	 * The search bar.
	 */
	private SearchBarViewHolder searchBar;
	/**
	 * The header view.
	 */
	private LinearLayout headerView;

	/**
	 * Creates the fragment.
	 *
	 * @param arguments The account identifier.
	 * @return The created fragment.
	 */
	public static AccountHistoryFragment newInstance(String arguments)
	{
		AccountHistoryFragment fragment = new AccountHistoryFragment();
		fragment.feature = new AccountsHistory();

		Bundle args = new Bundle();
		args.putString("AccountIdentifier", arguments);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Applies any changes to the view.
	 */
	public final void applyBackground()
	{
		// Takes one of four paths: a first build, a full rebuild, an append of the newest page, or
		// a refill of an empty list.
		try {
			JSONArray areas = this.screenContent.optJSONArray("content");

			for (int i = 0; i < areas.length(); i++) {
				JSONObject header = areas.optJSONObject(i);

				// The search bar is created on the first pass only and reused afterwards, so later
				// calls do not bind a second one.
				switch (TemplateType.getEnum(header.optString("type"))) {
					case SectionHeaderWithSearch: {
						// Create the search bar if it isn't already.
						if (this.searchBar == null) {
							this.searchBar = new SearchBarViewHolder(this.context, this.headerView, true);
							this.searchBar.bind(this.activity, new SearchBarCallback(this));
						}
						break;
					}
				}
			}

			int historyCount;

			// The first pass, or any pass after resetContent, lands here: the layout manager,
			// adapter and paging scroll listener are created from scratch.
			if (this.sections == null || this.adapter == null) {
				// Get the history sections as individual rows.
				ArrayList<HistorySection> hs = this.buildFilteredSections();
				historyCount = hs.size();

				// Bind the sections of the view.
				this.sections = new ArrayList<>(this.buildSections(hs));

				// Configure the list.
				this.layoutManager = new LinearLayoutManager(this.context);
				this.historyList.setLayoutManager(this.layoutManager);
				this.adapter = new AccountHistoryAdapter(this.activity, this.sections, this.filterType, new AccountHistoryCallback(this));
				this.historyList.setAdapter(this.adapter);
				this.historyList.addOnScrollListener(new PagingScrollListener(this));
			} else if (this.endOfHistory || this.filterType != TransactionFilterType.All) {
				// The list is cleared and refilled in place, so this.sections stays the same
				// object that was given to the adapter.
				this.sections.clear();

				// Get the history sections as individual rows.
				ArrayList<HistorySection> hs = this.buildFilteredSections();
				historyCount = hs.size();

				// Bind the sections of the view.
				this.sections.addAll(this.buildSections(hs));

				this.adapter.setFilterType(this.filterType);
				this.adapter.notifyDataSetChanged();
			} else if (this.sections.size() > 0) {
				// Appends the new page: drops the old tail row, then replaces every row with a full
				// rebuild, so search and filter changes reach the rows already shown.
				int oldSize = this.sections.size();
				Section last = this.sections.get(oldSize - 1);
				int itemsRemoved = 0;

				// Remove the spinner if it is the last item in the list.
				if (last.getType() == TemplateType.SpinnerRow || last.getType() == TemplateType.LoadMoreFooter) {
					// The bound is re-evaluated against the shrinking list on every pass.
					for (itemsRemoved = 0; itemsRemoved < Math.min(this.sections.size(), 2); itemsRemoved++) {
						// Removes the last two rows, or one if only one exists; itemsRemoved ends
						// at that count.
						this.sections.remove(this.sections.size() - 1);
					}
				} else if (last.getType() == TemplateType.ListCard) {
					// A trailing ListCard is replaced as well, so it is taken out and rebuilt with
					// the rest.
					this.sections.remove(last);
					itemsRemoved++;
				}

				// Get the history sections as individual rows.
				ArrayList<HistorySection> hs = this.buildFilteredSections();
				historyCount = hs.size();

				// Bind the sections of the view.
				ArrayList<Section> newSections = buildSections(hs);

				// Replace the rows in place, so this.sections stays the object given to the adapter.
				this.sections.clear();
				this.sections.addAll(newSections);

				this.adapter.setFilterType(this.filterType);

				int newSize = this.sections.size();
				int insertionIndex = oldSize - itemsRemoved;

				// Update the section.
				this.adapter.notifyDataSetChanged();
			} else {
				// Get the history sections as individual rows.
				ArrayList<HistorySection> hs = this.buildFilteredSections();
				historyCount = hs.size();

				// Bind the sections of the view.
				this.sections.addAll(this.buildSections(hs));

				this.adapter.setFilterType(this.filterType);
				this.adapter.notifyDataSetChanged();
			}

			// Remove the spinner from the view if there is no more history to load.
			if (this.continueKey == null || this.historySections.size() == 0) {
				// buildSections always ends with a spinner or footer row, so the row removed here
				// is that row.
				int spinnerRow = this.sections.size() - 1;
				this.sections.remove(spinnerRow);
				this.adapter.notifyItemRemoved(spinnerRow);
			}

			// Update the search label.
			if (this.searchBar != null) {
				// Apply the search bar text.
				if (this.historySections.size() > 0) {
					// Pages are appended in load order, so the last section is the oldest one
					// loaded, and the hint reads as searching since its title.
					HistorySection oldestItem = this.historySections.get(this.historySections.size() - 1);
					String searchTitle = StringResource.Misc_SearchingSince.getResourceValue(new String[]{oldestItem.getTitle()});
					this.searchBar.setSearchHint(searchTitle);
					this.adapter.setSearchText(searchTitle);
				}
			}

			// Tell the adapter whether the filtered history is empty.
			this.adapter.setLoadMoreEnabled(historyCount == 0);

			final Handler handler = new Handler();
			// new Handler() binds to the calling thread's looper. Loading resumes 500 ms after
			// every pass.
			handler.postDelayed(new ResumeLoadRunnable(this), 500L);
		} catch (JSONException e) {
			AppLogger.logError(e.getMessage());

			this.showErrorMessage(null, StringResource.CommonError_GenericError.getResourceValue());
		}
	}

	/**
	 * Runs the initialization code.
	 */
	@Override
	public void bindViews()
	{
		// Clearing sections sends the next applyBackground down its first-build branch.
		this.historySections = null;
		this.continueKey = null;
		this.searchBar = null;
		this.sections = null;

		// Get the header view of the list.
		this.headerView = this.rootView.findViewById(R.id.AccountHistory_Header);

		// Get the history list.
		this.historyList = this.rootView.findViewById(R.id.AccountHistory_HistoryItems);
	}

	/**
	 * Shows the progress indicator.
	 */
	@Override
	public void loadContent()
	{
		this.activity.showProgress();
	}

	/**
	 * Starts loading the account details.
	 */
	@Override
	public void refresh()
	{
		try {
			this.loading = true;
			this.requestParams = new JSONObject();
			// The identifier comes from the argument set in newInstance and fills the account
			// details template.
			this.requestParams.put("identifier", this.getArguments().getString("AccountIdentifier"));
			this.loadAccountDetails();
		} catch (JSONException e) {
			AppLogger.logErrorWithTag(AccountHistoryFragment.logTag4, e.getMessage());

			this.showErrorMessage(null, StringResource.CommonError_GenericError.getResourceValue());
		}
	}

	/**
	 * Called on creation of the options menu.
	 *
	 * @param menu         The menu.
	 * @param menuInflater The menu inflater.
	 */
	@Override
	public void onCreateOptionsMenu(final Menu menu, MenuInflater menuInflater)
	{
		super.onCreateOptionsMenu(menu, menuInflater);

		// Get the state.
		JSONObject state = SessionState.themeConfig;

		if (state != null) {
			// Get the font.
			String fontName = state.optString("fontFamily");
			Typeface font = FontResolver.getTypeface(this.context, fontName, null);

			// Allow nicknames to be changed.
			if (Accounts.getConfig().canEditNicknames()) {
				String label = StringResource.Accounts_Nickname_ChangeAccountNicknameTitle.getResourceValue();
				SpannableStringBuilder title = new SpannableStringBuilder(label);
				// The span covers the whole label, so the menu title uses the theme's font.
				title.setSpan(new TypefaceSpan(font), 0, title.length(),
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

				menu.add(title).setOnMenuItemClickListener(new ProfileMenuListener(this));
			}
		}
	}

	/**
	 * Called on creation of the view.
	 *
	 * @param inflater           Inflates any views used.
	 * @param viewGroup          The group.
	 * @param savedInstanceState The instance state.
	 * @return The base view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState)
	{
		return super.inflateContent(inflater, viewGroup, R.layout.cn_fragment_account_history);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Without this, onCreateOptionsMenu is not called and the nickname item never appears.
		this.setHasOptionsMenu(true);
	}

	/**
	 * Sets the search text.
	 *
	 * @param query The query.
	 */
	final void setSearchText(String query)
	{
		// Only re-filters history that is already loaded. No request is sent.
		this.searchText = query;

		// Apply the data.
		this.applyBackground();
	}

	/**
	 * Resets the content.
	 */
	final void resetContent()
	{
		// Reset the search text and the sections.
		this.searchText = null;
		// Setting sections to null forces the first-build branch, which creates a new adapter and
		// scroll listener.
		this.sections = null;

		this.applyBackground();
	}

	/**
	 * Shows the dialog for changing the account nickname.
	 */
	final void showNicknameDialog()
	{
		FragmentManager fragmentManager = this.getFragmentManager();

		if (fragmentManager != null) {
			NicknameDialogListener listener = new NicknameDialogListener(this);
			String description = this.subAccount.optString("description");
			CNDialogFragmentChangeAccountNickname.create(SessionState.themeConfig, description, listener)
					.show(fragmentManager, "nickname");
		}
	}

	/**
	 * Sets the transaction type.
	 *
	 * @param detail The detail.
	 */
	void setFilter(TransactionFilterType detail)
	{
		this.filterType = detail;
		this.applyBackground();
	}

	/**
	 * Builds the history item sections for the view from the request.
	 *
	 * @param forReq The request.
	 * @return The section data.
	 * @throws JSONException An exception occurred.
	 */
	private ArrayList<Section> buildSections(ArrayList<HistorySection> forReq) throws JSONException
	{
		// The history goes under history.historySections and the account under
		// accountDetails.subAccount, so template placeholders in the screen content resolve
		// against these paths.
		ArrayList<Section> sections = new ArrayList<>();

		JSONArray sessionsArray = new JSONArray();

		// Convert the history sections to JSON.
		for (HistorySection hs : forReq) {
			String json = JsonConverter.toJsonString(hs);
			sessionsArray.put(new JSONObject(json));
		}

		JSONObject history = new JSONObject();
		history.put("historySections", sessionsArray);

		// Add the account data.
		JSONObject account = new JSONObject();
		account.put("subAccount", this.subAccount);

		JSONObject sources = new JSONObject();
		sources.put("history", history);
		sources.put("accountDetails", account);

		// Bind the sections from the content.
		JSONArray areas = this.screenContent.optJSONArray("content");

		// Process each section.
		if (areas != null) {
			for (int i = 0; i < areas.length(); i++) {
				this.addSection(sections, sources, areas.optJSONObject(i));
			}
		}

		// Add the footer of the list.
		if (this.endOfHistory || this.filterType != TransactionFilterType.All) {
			// The footer is used when history has ended or a filter is active. Otherwise a spinner
			// row comes last, which the append path and the spinner removal expect.
			JSONObject empty = new JSONObject();
			empty.put("type", "LoadMoreFooter");
			sections.add(new Section(empty, null));
		} else {
			// Load the spinner if the history may load.
			JSONObject spinnerRow = new JSONObject();
			spinnerRow.put("type", "SpinnerRow");
			sections.add(new Section(spinnerRow, null));
		}

		return sections;
	}

	/**
	 * Loads the history for the account.
	 */
	final void loadMoreHistory()
	{
		try {
			// Create the params.
			JSONObject requestParams = new JSONObject();
			// The key from the previous response asks for the next page. A null key means none
			// remains.
			requestParams.put("continueKey", this.continueKey);
			requestParams.put("identifier", JsonUtility.getString(this.subAccount, "identifier"));
			requestParams.put("cardHistoryType", this.cardHistoryType);

			// Create the request.
			JSONObject request = new JSONObject();
			request.put("method", "POST");
			request.put("source", this.getString(R.string.WebApi_PostTransactionHistory));

			this.sendRequest(request, JSONObject.class, requestParams, new HistoryCallback());
		} catch (JSONException e) {
			AppLogger.logErrorWithTag(AccountHistoryFragment.logTag4, e.getMessage());

			this.showErrorMessage(null, StringResource.CommonError_GenericError.getResourceValue());
		}
	}

	/**
	 * Builds the filtered sections.
	 *
	 * @return The sections.
	 */
	private ArrayList<HistorySection> buildFilteredSections()
	{
		// Requires historySections to be non-null. A null or empty search text keeps every item.
		ArrayList<HistorySection> filteredSections = new ArrayList<>(this.historySections.size());

		// Create a section for every history item.
		for (HistorySection hs : this.historySections) {
			filteredSections.add(new HistorySection(hs));
		}

		// Remove any items that do or do not match the search parameters.
		Iterator<HistorySection> sectionIterator = filteredSections.iterator();

		while (sectionIterator.hasNext()) {
			HistorySection hs = sectionIterator.next();
			ArrayList<HistoryItem> items = hs.getItems();
			Iterator<HistoryItem> itemIterator = items.iterator();

			// Remove any items with text that doesn't match the search parameters.
			while (itemIterator.hasNext()) {
				HistoryItem item = itemIterator.next();

				// Remove any items that don't match the search string.
				if (this.searchText != null && !this.searchText.isEmpty() &&
						!DisplayFormatUtility.containsIgnoreCase(item.getDescription(), this.searchText) &&
						!DisplayFormatUtility.containsIgnoreCase(item.getAdditionalDescription(), this.searchText) &&
						!DisplayFormatUtility.containsIgnoreCase(item.getEffectiveDate(), this.searchText) &&
						!DisplayFormatUtility.containsIgnoreCase(item.getPendingEffectiveDate(), this.searchText) &&
						!DisplayFormatUtility.amountContains(DisplayFormatUtility.formatCurrency(item.getAmount()), this.searchText)) {
					itemIterator.remove();
					continue;
				}

				// Remove any items that don't match the filter.
				switch (this.filterType) {
					case All:
						break;
					case Check:
						if (!item.isCheck()) {
							itemIterator.remove();
						}
						break;
					case Deposit:
						if (item.isDebit()) {
							itemIterator.remove();
						}
						break;
					case Withdrawal:
						if (!item.isDebit()) {
							itemIterator.remove();
						}
						break;
				}
			}

			// Remove any empty sections.
			if (items.size() == 0) {
				// A section whose items were all removed is dropped, so the result can have fewer
				// sections than the loaded history.
				sectionIterator.remove();
			}
		}

		return filteredSections;
	}

	/**
	 * Populates the history sections.
	 *
	 * @param data The data.
	 */
	void handleHistoryResponse(JSONObject data)
	{
		// Get the continue key.
		this.continueKey = JsonUtility.getString(data, "continueKey");

		// Get the history items.
		JSONArray items = data.optJSONArray("historyItems");

		// Get the sections.
		ArrayList<HistorySection> sections = new ArrayList<>();

		// Convert the existing sections to create a new section.
		if (this.historySections != null && this.historySections.size() > 0) {
			// The last loaded section is taken out and carried into this page, so items for the
			// same title join it rather than starting a duplicate section when a title spans two
			// pages.
			int lastItem = this.historySections.size() - 1;
			HistorySection lastItemToAppendTo = new HistorySection(this.historySections.get(lastItem));
			sections.add(lastItemToAppendTo);
			this.historySections.remove(lastItem);
		} else {
			this.historySections = new ArrayList<>();
		}

		// items must be non-null, because length() is called on it without a check.
		for (int j = 0; j < items.length(); j++) {
			try {
				JSONObject item = items.optJSONObject(j);
				// Copies the response-level flag onto each item before conversion, so every
				// HistoryItem carries it.
				item.put("shouldShowPreviousAvailableBalance", data.optBoolean("shouldShowPreviousAvailableBalance"));

				HistoryItem hi = JsonConverter.fromJsonObject(item, HistoryItem.class);

				// Default the section title from the effective date.
				String title;

				// Pending transactions have a special section title.
				if (hi.isPending()) {
					// Pending titles read as the Pending text, plus "-" and the pending date when
					// one exists.
					title = StringResource.Misc_Pending.getResourceValue();

					String effectiveDate = hi.getPendingEffectiveDate();

					if (effectiveDate != null && !effectiveDate.isEmpty()) {
						title += "-" + effectiveDate;
					}
				} else {
					title = hi.getEffectiveDate();
				}

				boolean found = false;

				// Re-use any existing sections.
				for (HistorySection section : sections) {
					// Titles are compared ignoring case, and only against sections of this batch,
					// including the carried-over one.
					if (section.getTitle().equalsIgnoreCase(title)) {
						section.getItems().add(hi);
						found = true;
					}
				}

				if (!found) {
					HistorySection section = new HistorySection();
					section.setTitle(title);
					section.setItems(new ArrayList<>());
					section.getItems().add(hi);

					// Handle pending transactions at the top of the list.
					if (hi.isPending()) {
						// A new pending section goes to the front of this batch only. The batch is
						// still appended after the history already loaded.
						sections.add(0, section);
					} else {
						sections.add(section);
					}
				}
			} catch (JSONException e) {
				// A failing item is logged and skipped, and the rest of the page still loads.
				AppLogger.logErrorWithTag(AccountHistoryFragment.logTag4, e.getMessage());
			}
		}

		this.historySections.addAll(sections);

		this.applyBackground();
	}

	/**
	 * Updates the nickname for the account.
	 *
	 * @param newNickname The new nickname.
	 */
	final void updateNickname(String newNickname)
	{
		// Create the account nickname.
		AccountNickname accountNickname = new AccountNickname();
		accountNickname.setIdentifier(JsonUtility.getString(this.subAccount, "identifier"));
		accountNickname.setAlias(newNickname);

		// Add any cross account number.
		String crossAccountNumber = this.subAccount.optString("householdingAccountId");
		// optString gives an empty string when the key is missing, and an empty value is sent as
		// null.
		accountNickname.setCrossAccountNumber(crossAccountNumber.isEmpty() ? null : crossAccountNumber);

		// Create the request.
		ArrayList<AccountNickname> nicknames = new ArrayList<>();
		nicknames.add(accountNickname);

		UpdateNicknamesRequest nicknamesReq = new UpdateNicknamesRequest();
		nicknamesReq.setNicknames(nicknames);

		String sourceName = this.getString(R.string.WebApi_PostUpdateNickname);
		MobileBankingConnector.getInstance(this.context).getService()
				.postRequest(this.context, sourceName, Boolean.class, nicknamesReq, new NicknameCallback(this.activity, newNickname));
	}

	/**
	 * Loads the account details.
	 */
	private void loadAccountDetails()
	{
		try {
			JSONObject accountDetailsDataSource = this.screenContent.optJSONObject("dataSources");
			// Any exception, including a missing dataSources entry, ends in the generic error
			// dialog.
			accountDetailsDataSource = accountDetailsDataSource.optJSONObject("accountDetails");
			accountDetailsDataSource = ParserUtility.resolveTemplate(accountDetailsDataSource, this.requestParams);

			this.loadData(accountDetailsDataSource, JSONObject.class, new DetailsCallback());
		} catch (Exception e) {
			AppLogger.logErrorWithTag(AccountHistoryFragment.logTag4, e.getMessage());

			this.showErrorMessage(null, StringResource.CommonError_GenericError.getResourceValue());
		}
	}

	/**
	 * Adds a section.
	 *
	 * @param sections Places the section here.
	 * @param sources  The data sources.
	 * @param section  The section to add.
	 * @throws JSONException An exception occurred.
	 */
	private void addSection(ArrayList<Section> sections, JSONObject sources, JSONObject section) throws JSONException
	{
		// Add the section based on the type.
		switch (TemplateType.getEnum(section.optString("type"))) {
			case CollapsibleList:
				// Left out once history has ended, and also left out when it has no items.
				if (!this.endOfHistory) {
					Section s = new Section(section, sources);

					if (s.getItems() != null && s.getItems().length() > 0) {
						sections.add(s);
					}
				}
				break;
			case RepeatedSection: {
				// Get the section template.
				JSONObject sectionTemplate = section.optJSONObject("sectionTemplate");

				// Create a grid for each section.
				if (sectionTemplate != null) {
					// Get the data source.
					String placeholder = ParserUtility.extractPlaceholder(section.optString("dataSource"));
					// The data source must resolve to a JSONArray in sources. One section is built
					// per element and kept only if its showIf holds for that element and it has
					// items.
					JSONArray dataSource = (JSONArray) JsonUtility.findValue(sources, placeholder);

					// Add the section for every data source.
					for (int i = 0; i < dataSource.length(); i++) {
						JSONObject source = dataSource.optJSONObject(i);
						Section s = new Section(sectionTemplate, source);

						// Add the section on a meeting condition.
						if (ParserUtility.evaluateCondition(s.getTemplate().opt("showIf"), source)) {
							if (s.getItems() != null && s.getItems().length() > 0) {
								sections.add(s);
							}
						}
					}
				}
				break;
			}
			case TransactionStatementSelect:
				// Add the section on a meeting condition.
				if (ParserUtility.evaluateCondition(section.opt("showIf"), this.subAccount)) {
					// Writes into the screen content object itself, so the selector shows the
					// current card history type.
					section.put("selectedStatement", this.cardHistoryType);
					Section s = new Section(section, sources);
					sections.add(s);
				}
				break;
			case TransactionTypeSelect: {
				Section s = new Section(section, sources);
				sections.add(s);
				break;
			}
			case ActionButtonRow:
				if (!this.endOfHistory) {
					Section s = new Section(section, sources);
					sections.add(s);
				}
				break;
		}
	}

	/**
	 * Shows an error message.
	 *
	 * @param title        The title.
	 * @param errorMessage The error message.
	 */
	@Override
	public void showErrorMessage(String title, String errorMessage)
	{
		DialogHelper.showAlertWithButton(this.context, title,
				errorMessage, StringResource.Misc_Ok.getResourceValue(),
				new DismissListener(this));
	}

	/**
	 * The historyCallback for a history request.
	 */
	class HistoryCallback extends ServiceCallback<JSONObject>
	{
		final AccountHistoryFragment fragment = AccountHistoryFragment.this;
		/**
		 * The time to start the request.
		 */
		private long startTime;
		/**
		 * The minimum amount of time to load for.
		 */
		private long minDelayMs = 500L;

		private HistoryCallback()
		{
		}

		/**
		 * Takes note of the start of the request.
		 */
		@Override
		public void onStart()
		{
			this.startTime = System.currentTimeMillis();
		}

		/**
		 * Handles a successful response.
		 *
		 * @param data The data.
		 */
		@Override
		public void onSuccess(final JSONObject data)
		{
			// Add a delay between loading the history.
			long requestTime = System.currentTimeMillis();
			long elapsedTime = requestTime - this.startTime;
			long delayTime = Math.max(0, this.minDelayMs - elapsedTime);
			final Handler handler = new Handler();
			// Handling waits until at least 500 ms after the start. For example, a reply after 120
			// ms waits 380 ms, and one after 700 ms runs at once.
			handler.postDelayed(new JsonResultRunnable(this, data), delayTime);
		}

		/**
		 * Handles a failed response.
		 *
		 * @param error The error.
		 */
		@Override
		public void onFailure(String error)
		{
			if (error == null) {
				// A null error falls back to the generic message.
				error = StringResource.CommonError_GenericError.getResourceValue();
			}

			AccountHistoryFragment.this.showErrorMessage(null, error);
		}
	}

	/**
	 * The historyCallback for loading the account details.
	 */
	class DetailsCallback extends ServiceCallback<JSONObject>
	{
		final AccountHistoryFragment fragment = AccountHistoryFragment.this;
		/**
		 * The time to start the request.
		 */
		private long startTime;
		/**
		 * The minimum amount of time to load for.
		 */
		private long minDelayMs = 500L;

		private DetailsCallback()
		{
		}

		/**
		 * Takes note of the start of the request.
		 */
		@Override
		public void onStart()
		{
			this.startTime = System.currentTimeMillis();
		}

		/**
		 * Handles a successful response.
		 *
		 * @param data The data.
		 */
		@Override
		public void onSuccess(final JSONObject data)
		{
			// Add a delay between loading the content.
			long requestTime = System.currentTimeMillis();
			long elapsedTime = requestTime - this.startTime;
			long delayTime = Math.max(0, this.minDelayMs - elapsedTime);
			final Handler handler = new Handler();
			// Uses the same 500 ms minimum as HistoryCallback before the account data is handled.
			handler.postDelayed(new SubAccountLoadRunnable(this, data), delayTime);
		}

		/**
		 * Handles a failed response.
		 *
		 * @param error The error.
		 */
		@Override
		public void onFailure(String error)
		{
			if (error == null) {
				error = StringResource.CommonError_GenericError.getResourceValue();
			}

			AccountHistoryFragment.this.showErrorMessage(null, error);
		}
	}

	/**
	 * The historyCallback for a nickname change request.
	 */
	class NicknameCallback extends ServiceCallback<Boolean>
	{
		/**
		 * The main activity.
		 */
		ActivityMobileBanking activity;
		/**
		 * The nickname to apply on success.
		 */
		String nickname;
		/**
		 * The time to start the request.
		 */
		private long startTime;
		/**
		 * The minimum amount of time to load for.
		 */
		private long minDelayMs = 1500L;

		/**
		 * Constructs the calback.
		 *
		 * @param activity The main activity.
		 * @param nickname The nickname to apply.
		 */
		NicknameCallback(ActivityMobileBanking activity, String nickname)
		{
			super();

			this.activity = activity;
			this.nickname = nickname;
		}

		/**
		 * Takes note of the start of the request.
		 */
		@Override
		public void onStart()
		{
			this.startTime = System.currentTimeMillis();
			// Progress is shown at the start. The result is held until at least 1500 ms after it.
			this.activity.showProgress();
		}

		/**
		 * Handles a successful response.
		 *
		 * @param data The data.
		 */
		@Override
		public void onSuccess(final Boolean data)
		{
			// Add a delay between loading the content.
			long requestTime = System.currentTimeMillis();
			long elapsedTime = requestTime - this.startTime;
			long delayTime = Math.max(0, this.minDelayMs - elapsedTime);
			final Handler handler = new Handler();
			handler.postDelayed(new ResultRunnable(this, data), delayTime);
		}

		/**
		 * Handles a failed response.
		 *
		 * @param error The error.
		 */
		@Override
		public void onFailure(String error)
		{
			if (error == null) {
				error = StringResource.CommonError_GenericError.getResourceValue();
			}

			AccountHistoryFragment.this.showErrorMessage(null, error);
		}
	}
}
