/*
 * Plain holder for one event's fields as text. Nothing is parsed or checked, so dates and the URL
 * stay exactly as they were set.
 */
package com.Model;

/**
 * One event of GetEvents.php, as EventsFragment fills it and EventListAdapter shows it.
 */
public class EventListItem {

	String ID;
	String EventTitle;
	String EventUrl;
	String EventAdress;
	String EventStartDate;
	/**
	 * Every field stays null until its setter runs, and its getter returns that null.
	 */
	String EventEndDate;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getEventTitle() {
		return EventTitle;
	}

	public void setEventTitle(String eventTitle) {
		EventTitle = eventTitle;
	}

	public String getEventUrl() {
		return EventUrl;
	}

	public void setEventUrl(String eventUrl) {
		EventUrl = eventUrl;
	}

	public String getEventAdress() {
		return EventAdress;
	}

	public void setEventAdress(String eventAdress) {
		EventAdress = eventAdress;
	}

	public String getEventStartDate() {
		return EventStartDate;
	}

	public void setEventStartDate(String eventStartDate) {
		EventStartDate = eventStartDate;
	}

	public String getEventEndDate() {
		return EventEndDate;
	}

	public void setEventEndDate(String eventEndDate) {
		EventEndDate = eventEndDate;
	}
}
