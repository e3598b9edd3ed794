/*
 * Keeps the participants of a match as ActiveAndroid rows with a name, score, id, image URL and a
 * left flag. Queries return the highest scores first.
 */
package com.aurelhubert.truecolor.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "Player")
public class Player extends Model {
	
	@Column(name = "Name")
	public String name;
	
	@Column(name = "Score")
	public int score;
	
	@Column(name = "ParticipantId")
	public String participantId;
	
	@Column(name = "ImageUrl")
	public String imageUrl;
	
	@Column(name = "HasLeft")
	public boolean hasLeft = false;
	
	public static void clear() {
		new Delete().from(Player.class).execute();
	}

	public static List all() {
		return new Select().from(Player.class).orderBy("Score DESC").execute();
	}
	
	public static Player getPlayerFromParticipantId(String participantId) {
		// When several rows share a participant id, the highest-scoring row is returned, and null
		// when none matches.
		return new Select().from(Player.class).where("ParticipantId = ?", participantId).orderBy("Score DESC").executeSingle();
	}

	public String getFirstName() {
		// Returns the text before the first space: "first last" gives "first", a name with no
		// spaces comes back whole, and a leading space gives an empty string.
		return name.split(" ")[0];
	}
	
}
